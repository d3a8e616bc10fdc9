/*
 * Turns a ticket from a Bundle into scannable images. bindTicket posts the ticket, then
 * fetchTicketCode asks CouponRemoteSource for a redeem code in viewModelScope and toggles
 * progressLiveData around the call. A non-blank code is drawn twice by generateCode, once as a
 * square QR code and once as a CODE_128 barcode. generateCode encodes with ZXing into a BitMatrix,
 * and matrix2Bitmap paints that matrix into a Bitmap. Results reach the UI only through the
 * LiveData fields.
 */
package com.lanlania.app.feature.ticket.userticket

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.CouponRemoteSource
import app.core.BaseViewModel
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.lanlania.app.R
import com.lanlania.app.data.UserTicket
import com.lanlania.app.repository.remote.ApiResult
import java.util.EnumMap
import kotlinx.coroutines.launch

class UserTicketCodeViewModel(application: Application) :
    BaseViewModel(application) {

    /**
     * Pixel sizes are read once from dimension resources and used as the requested bitmap sizes.
     */
    val qrCodeSize =
        getApplication<Application>().applicationContext.resources.getDimensionPixelSize(R.dimen.qr_code_size)
    val barCodeWidth =
        getApplication<Application>().applicationContext.resources.getDimensionPixelSize(R.dimen.bar_code_width)
    val barCodeHeight =
        getApplication<Application>().applicationContext.resources.getDimensionPixelSize(R.dimen.bar_code_height)
    val backgroundColor = application.resources.getColor(R.color.bgMain,application.theme)

    /**
     * Builds a row-major pixel array, with set modules black and others bg; in a 200-wide matrix,
     * module (3, 2) lands at index 2*200+3 = 403.
     */
    private fun matrix2Bitmap(matrix: BitMatrix, bg: Int): Bitmap {
        val w = matrix.width
        val h = matrix.height

        val pixels = IntArray(w * h)
        for (x in 0 until w) {
            for (y in 0 until h) {
                pixels[y * w + x] = if (matrix.get(x, y)) Color.BLACK else bg
            }
        }

        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
        return bitmap
    }

    // 請注意，那個「靜止區域」(空白邊框) 是標準的一環。

    val hints = EnumMap<EncodeHintType, Any>(EncodeHintType::class.java).apply {
        // Only the QR code gets these hints; the quiet zone is one module wide, and content is
        // turned into bytes as UTF-8.
        put(EncodeHintType.MARGIN, 1)
        put(EncodeHintType.CHARACTER_SET, "UTF-8")
    }
    val qrCodeLiveData: MutableLiveData<Bitmap> = MutableLiveData()
    val barcodeLiveData: MutableLiveData<Bitmap> = MutableLiveData()
    val barcodeValueLiveData: MutableLiveData<String> = MutableLiveData()
    val ticketLiveData: MutableLiveData<UserTicket> = MutableLiveData()

    @Throws(WriterException::class)
    fun generateCode(
        content: String,
        format: BarcodeFormat,
        width: Int,
        height: Int,
        bg: Int,
        hints: Map<EncodeHintType, Any>?
    ): Bitmap {
        // Blank content throws; postQRCode and postBarcode already skip blank values before
        // calling.
        if (content.isBlank()) {
            throw IllegalArgumentException("Content cannot be empty for code generation")
        }
        val writer = MultiFormatWriter()
        val matrix = writer.encode(content, format, width, height, hints)
        return matrix2Bitmap(matrix, bg)

    }

    fun postBarcode(value: String) {
        if (value.isBlank()) {
            Log.w("UserTicketCodeViewModel", "Bar Code value is empty, skipping generation")
        } else {
            try {
                // Null hints leave margin and charset at ZXing's defaults for the barcode.
                val barCodeBitmap = generateCode(
                    value,
                    BarcodeFormat.CODE_128,
                    barCodeWidth,
                    barCodeHeight,
                    Color.WHITE,
                    null
                )
                barcodeLiveData.postValue(barCodeBitmap)
                // The text is posted only after the image succeeds, so a failed encode shows
                // neither.
                barcodeValueLiveData.postValue(value)
            } catch (e: Exception) {
                // Any exception is logged and swallowed, leaving both LiveData values unchanged.
                Log.e("UserTicketCodeViewModel", "Error generating Bar code: ${e.message}", e)
            }
        }
    }

    fun postQRCode(value: String) {
        if (value.isBlank()) {
            Log.w("UserTicketCodeViewModel", "QR Code value is empty, skipping generation")
        } else {
            try {
                val qRCodeBitmap = generateCode(
                    value,
                    BarcodeFormat.QR_CODE,
                    qrCodeSize,
                    qrCodeSize,
                    Color.WHITE,
                    hints
                )
                qrCodeLiveData.postValue(qRCodeBitmap)
            } catch (e: Exception) {
                Log.e("UserTicketCodeViewModel", "Error generating QR code: ${e.message}", e)
            }
        }
    }

    fun bindTicket(extra: Bundle?) {
        // A missing Bundle or ticket does nothing, so no fetch starts.
        val ticket = extra?.getParcelable<UserTicket>("ticket")
        ticket?.let { t ->
            ticketLiveData.postValue(t)
            fetchTicketCode(t)
        }
    }

    fun fetchTicketCode(userTicket: UserTicket) {
        viewModelScope.launch {
            // false is posted before the result is inspected, so the progress indicator hides
            // whenever the call returns.
            progressLiveData.postValue(true)
            val response = CouponRemoteSource().redeemCouponCode(userTicket.id)
            progressLiveData.postValue(false)
            // Only Success is handled; any other ApiResult leaves the codes unset.
            when (response) {
                is ApiResult.Success -> {
                    val data = response.data.data
                    val redeemCode = data.getRedeemCode()

                    if (redeemCode.isNullOrBlank()) {
                        Log.w("UserTicketCodeViewModel", "Received empty redeem code from API")
                        // 可以在此處更新 LiveData 顯示錯誤訊息給 UI
                    } else {
                        // Both images carry the same redeem code and are drawn on viewModelScope's
                        // main dispatcher.
                        postQRCode(redeemCode)
                        postBarcode(redeemCode)
                    }
                }

                else -> {

                }
            }
        }
    }
}

/*
 * Turns a MemberCard into LiveData for a member card screen: name, a "NO. "-prefixed number, tier,
 * grouped counts, and QR and CODE_128 bitmaps built from the member number. bindMemberCard is the
 * entry point and fans out to postMemberTier, postQRCode and postBarCode. Both code posts go
 * through generateCode, which encodes with ZXing's MultiFormatWriter and turns the BitMatrix into
 * a bitmap with matrix2Bitmap. Every update assigns LiveData.value, so calls belong on the main
 * thread.
 */
package com.lanlania.app.feature.member.membercard

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.session.AppSession
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import com.lanlania.app.R
import com.lanlania.app.data.MemberCard
import com.lanlania.app.data.MemberTier
import java.text.DecimalFormat
import java.text.NumberFormat

class MemberCardViewModel(application: Application) : AndroidViewModel(application) {
    companion object {
        /**
         * Groups digits in threes with the default locale's separator, so 1234567 becomes
         * "1,234,567" where that separator is a comma; the companion object makes one instance
         * shared by all view models.
         */
        val formatter: NumberFormat = DecimalFormat("###,###,###")
    }

    val tierLiveData = MutableLiveData<MemberTier>()
    val qrCodeLiveData = MutableLiveData<Bitmap>()
    val barCodeLiveData = MutableLiveData<Bitmap>()
    /**
     * Set only after the bar code bitmap is built, so the shown text and the image stay in step.
     */
    val barCodeStringLiveData = MutableLiveData<String>()
    val memberNameLiveData = MutableLiveData<String>()
    val memberNumberLiveData = MutableLiveData<String>()
    val pointLiveData = MutableLiveData<String>()
    val couponLiveData = MutableLiveData<String>()
    val ticketLiveData = MutableLiveData<String>()
    
    /**
     * Sizes are read once at construction; getDimensionPixelSize rounds the dimension to whole
     * pixels.
     */
    val qrCodeSize = getApplication<Application>().applicationContext.resources
        .getDimensionPixelSize(R.dimen.qr_code_size)
    val barCodeWidth = getApplication<Application>().applicationContext.resources
        .getDimensionPixelSize(R.dimen.bar_code_width)
    val barCodeHeight = getApplication<Application>().applicationContext.resources
        .getDimensionPixelSize(R.dimen.bar_code_height)

    /**
     * Fills pixels row by row: set modules become black, others white, and point (x, y) goes to
     * index y * w + x, so (2, 1) in a 3-wide matrix fills index 5; setPixels reads rows back with
     * stride w.
     */
    private fun matrix2Bitmap(matrix: BitMatrix): Bitmap {
        val w = matrix.width
        val h = matrix.height
        val pixels = IntArray(w * h)
        for (x in 0 until w) {
            for (y in 0 until h) {
                pixels[y * w + x] = if (matrix[x,y]) Color.BLACK else Color.WHITE
            }
        }
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
        return bitmap
    }

    fun bindMemberCard(memberCard : MemberCard) {
        memberNameLiveData.value = memberCard.name
        
        // A blank member number still yields the bare "NO. " prefix, although code generation
        // below is skipped.
        `memberNumberLiveData`.value = String.format("NO. %s", memberCard.memberNumber)
        
        postMemberTier(memberCard.memberTier)

        // Only post codes if member number exists
        if (memberCard.memberNumber.isNotBlank()) {
            postQRCode(memberCard.memberNumber)
            postBarCode(memberCard.memberNumber)
        } else {
            Log.w("MemberCardViewModel", "Member number is empty, skipping code generation")
        }

        // These counts are set even when code generation was skipped or failed.
        pointLiveData.value = formatter.format(memberCard.bonus)
        couponLiveData.value = formatter.format(memberCard.coupon)
        ticketLiveData.value = formatter.format(memberCard.eTicket)
    }

    /**
     * Both callers check for blank input first and catch anything thrown here or by the writer, so
     * failures are logged, not propagated.
     */
    fun generateCode(content : String, format : BarcodeFormat, width : Int, height : Int) : Bitmap{
        if (content.isBlank()) {
            throw IllegalArgumentException("Content cannot be empty for code generation")
        }
        
        val writer = MultiFormatWriter()
        val matrix = writer.encode(content, format, width, height, null)
        return matrix2Bitmap(matrix)
    }

    val memberCardLiveData : LiveData<MemberCard>
        get() = AppSession.memberCardLiveData

    fun postBarCode(barCodeStringValue: String) {
        if (barCodeStringValue.isBlank()) {
            Log.w("MemberCardViewModel", "Bar Code value is empty, skipping generation")
            return
        }
        
        try {
            val barCodeValue = generateCode(
                barCodeStringValue,
                BarcodeFormat.CODE_128,
                barCodeWidth,
                barCodeHeight
            )
            barCodeLiveData.value = barCodeValue
            barCodeStringLiveData.value = barCodeStringValue
        } catch (e: Exception) {
            Log.e("MemberCardViewModel", "Error generating Bar code: ${e.message}", e)
        }
    }

    fun postMemberTier(memberTier: MemberTier) {
        tierLiveData.value = memberTier
    }

    fun postQRCode(qrStringValue: String) {
        if (qrStringValue.isBlank()) {
            Log.w("MemberCardViewModel", "QR Code value is empty, skipping generation")
            return
        }
        
        try {
            val qrBitmap = generateCode(qrStringValue, BarcodeFormat.QR_CODE, qrCodeSize, qrCodeSize)
            qrCodeLiveData.value = qrBitmap
        } catch (e: Exception) {
            Log.e("MemberCardViewModel", "Error generating QR code: ${e.message}", e)
        }
    }
}

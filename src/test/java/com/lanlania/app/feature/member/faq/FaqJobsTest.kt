/*
 * Robolectric tests of the FAQ list and the feedback dialog, each on a fresh server from
 * MemberListJobs. The FAQ test opens the CustomerQNA screen through MemberArea.open, expands a
 * category and taps a question. The feedback tests start the main screen, tap CustomerOpinion on
 * the member grid, and work on the FeedbackDialog that opens in the member fragment's child
 * manager. Images are picked by answering the app's ACTION_GET_CONTENT request with PNG files
 * written to the cache directory. What was sent is read back from TestBackend.server.
 */
package com.lanlania.app.feature.member.faq

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.lanlania.app.MainActivity
import com.lanlania.app.R
import com.lanlania.app.feature.member.MemberArea
import com.lanlania.app.feature.member.MemberListJobs
import com.lanlania.app.feature.member.MemberArea.screen
import com.lanlania.app.feature.member.click
import com.lanlania.app.feature.member.pick
import com.lanlania.app.feature.member.row
import com.lanlania.app.feature.member.text
import com.lanlania.app.testing.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class FaqJobsTest : MemberListJobs() {

    @Test
    fun faqCategoryExpandsAndAQuestionShowsItsAnswer() {
        val activity = MemberArea.open("CustomerQNA")
        val list = screen(activity).findViewById<RecyclerView>(R.id.list)
        assertEquals("點數與優惠券", list.row(1).text(R.id.title))
        assertEquals(4, list.adapter!!.itemCount)
        // A category row carries its questions in a nested list that stays GONE until the row is
        // expanded.
        assertEquals(View.GONE, list.row(1).findViewById<View>(R.id.list).visibility)

        // Tapping the row's layout expands it: the nested list shows and the indicator becomes
        // selected.
        click(list.row(1).findViewById(R.id.layout))
        val questions = list.row(1).findViewById<RecyclerView>(R.id.list)
        assertEquals(View.VISIBLE, questions.visibility)
        assertTrue(list.row(1).findViewById<View>(R.id.indicator).isSelected)
        assertEquals("點數有使用期限嗎？", questions.row(1).text(R.id.title))

        // The question tap changes the screen on top, so screen(activity) is called again to read
        // the question and its answer.
        click(questions.row(1))
        assertEquals("點數有使用期限嗎？", screen(activity).text(R.id.question))
        assertTrue(screen(activity).text(R.id.answer).startsWith("點數有效期限為獲得日起 12 個月"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the images are decoded as on the app's host
    fun feedbackIsSentWithPickedImagesAndTheSheetCloses() {
        val (main, dialog) = openFeedback()
        // The dialog fills in the email from the member's data after it opens, so the test waits
        // for it first.
        TestBackend.await { dialog.binding.emailInput.text.toString() == "yijun.chen@example.com" }
        val images = dialog.binding.imageList
        // Each pick adds one image row before the add tile. After three picks, row 3 is the add
        // tile, and its label reads (3/5).
        repeat(3) { pickImage(main, images, it) }
        assertEquals("(3/5)", images.row(3).text(R.id.tv_image_count))
        // Deleting the second image leaves two images plus the add tile, three rows in all, and
        // the label drops to (2/5).
        click(images.row(1).findViewById(R.id.image_delete))
        assertEquals(3, images.adapter!!.itemCount)
        assertEquals("(2/5)", images.row(2).text(R.id.tv_image_count))

        pick(dialog.binding.brand, "炭吉燒肉")
        pick(dialog.binding.type, "集點卡")
        dialog.binding.feedbackInput.setText("集點卡可以合併嗎？")
        click(dialog.binding.send)
        // Sending closes the sheet, so the await ends once the FeedbackDialog tag is gone from the
        // member fragment's child manager.
        TestBackend.await { MemberArea.memberFragment(main).childFragmentManager.findFragmentByTag("FeedbackDialog") == null }

        // The server got exactly one feedback. It carries the ids of the picked brand and
        // category, the member number, the email, the text, and an images field of 2, the two
        // images left after the delete.
        val sent = TestBackend.server.feedback().single()
        assertEquals(listOf("B02", "Q03", "M000001", "yijun.chen@example.com", "集點卡可以合併嗎？", "2"),
            listOf("bmId", "cdId", "memberNo", "email", "feedback", "images").map { sent[it].asString })
    }

    @Test
    fun feedbackChecksItsFieldsAndTakesFiveImagesAtMost() {
        val (main, dialog) = openFeedback()
        val fields = with(dialog.binding) { listOf(brand, type, feedback, email) }
        TestBackend.await { dialog.binding.emailInput.text.toString().isNotEmpty() }
        // Clearing the filled-in email leaves all four fields empty, so one send shows all four
        // errors in field order.
        dialog.binding.emailInput.setText("")
        click(dialog.binding.send)
        assertEquals(listOf("請確認品牌", "請確認問題類別", "意見不能空白唷", "Email不能空白唷"), fields.map { error(it) })

        pick(dialog.binding.brand, "藍拉鍋物")
        pick(dialog.binding.type, "門市與餐點")
        dialog.binding.emailInput.setText("a@b.tw")
        click(dialog.binding.send)
        // With brand, type and email filled, only the feedback error remains, and nothing reached
        // the server.
        assertEquals(listOf(null, null, "意見不能空白唷", null), fields.map { error(it) })
        assertTrue(TestBackend.server.feedback().isEmpty())

        val images = dialog.binding.imageList
        // Five picks reach the limit. The add tile at row 5 reads (5/5), and tapping it starts no
        // picker.
        repeat(5) { pickImage(main, images, it) }
        assertEquals("(5/5)", images.row(5).text(R.id.tv_image_count))
        click(images.row(5).findViewById(R.id.card_view))
        assertNull(shadowOf(main).nextStartedActivityForResult)
    }

    private fun openFeedback(): Pair<MainActivity, FeedbackDialog> {
        val main = MemberArea.start()
        // Empties the for-result queue, so pickImage's first read gets its own picker request.
        while (shadowOf(main).nextStartedActivityForResult != null) Unit // the start's permission request
        MemberArea.tap(main, "CustomerOpinion")
        return main to MemberArea.memberFragment(main).childFragmentManager.findFragmentByTag("FeedbackDialog") as FeedbackDialog
    }

    /**
     * Null when the layout shows no error.
     */
    private fun error(layout: TextInputLayout) = layout.error?.toString()

    /** Taps the add tile and answers the device's picker with image [n], a file of the device. */
    private fun pickImage(main: MainActivity, images: RecyclerView, n: Int) {
        // The add tile is in the last row, at itemCount - 1; scrolling there first gets it laid
        // out.
        val count = images.adapter!!.itemCount
        images.scrollToPosition(count - 1)
        click(images.row(count - 1).findViewById(R.id.card_view))
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        // An 8x8 RGB image is written as a PNG to the cache directory. Its file URI is returned as
        // the picker's result.
        val uri = Uri.fromFile(File(main.cacheDir, "image$n.png").also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", it) })
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        // One more row appears once the image is taken. Scrolling to the new last row keeps the
        // add tile laid out for the next pick.
        TestBackend.await { images.adapter!!.itemCount == count + 1 }
        images.scrollToPosition(count)
    }
}

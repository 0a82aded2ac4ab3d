package com.draronex.gratitudejournal

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: starts the app as Android does and writes a PNG of the screen it
 * shows to the file named by -Dscreenshot (default target/screenshot.png).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Screenshot : AppTest() {
    @Test
    fun start() {
        // The decor view holds the whole window, toolbar included.
        val root = launch().window.decorView
        // The view must already be laid out; createBitmap throws for a width or height of zero.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(System.getProperty("screenshot", "target/screenshot.png"))
        // PNG is lossless, so the quality value 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot written to ${file.absolutePath}")
    }
}

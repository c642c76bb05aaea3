// Host stand-in: Robolectric has no native code for android.graphics.pdf.PdfRenderer. These shadows
// do its work through Apache PDFBox: page count, page size in points, and rendering a page into a
// Bitmap, scaled to the Bitmap's size and drawn over what it holds (clip and transform not taken);
// close closes the file descriptor too.
package com.rendarix.maker.signature.app.shadows

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.rendering.ImageType
import org.apache.pdfbox.rendering.PDFRenderer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.FileInputStream

/**
 * Page shadows read the PDDocument their renderer's shadow loaded from the whole descriptor.
 */
@Implements(PdfRenderer::class)
class ShadowPdfRenderer {
    @RealObject
    private lateinit var realRenderer: PdfRenderer
    internal lateinit var document: PDDocument
    private lateinit var input: ParcelFileDescriptor

    @Implementation
    protected fun __constructor__(input: ParcelFileDescriptor) {
        this.input = input
        document = PDDocument.load(FileInputStream(input.fileDescriptor).readBytes())
    }

    @Implementation
    protected fun getPageCount(): Int = document.numberOfPages

    /**
     * Android throws IllegalStateException if a page is already open or the renderer closed; this
     * stub never checks.
     */
    @Implementation
    protected fun openPage(index: Int): PdfRenderer.Page = ReflectionHelpers.callConstructor(
        PdfRenderer.Page::class.java,
        ClassParameter.from(PdfRenderer::class.java, realRenderer),
        ClassParameter.from(Int::class.javaPrimitiveType, index)
    )

    @Implementation
    protected fun close() {
        document.close()
        input.close()
    }
}

@Implements(PdfRenderer.Page::class)
class ShadowPdfRendererPage {
    private lateinit var document: PDDocument
    private var index = 0

    @Implementation
    protected fun __constructor__(renderer: PdfRenderer, index: Int) {
        document = Shadow.extract<ShadowPdfRenderer>(renderer).document
        this.index = index
    }

    @Implementation
    protected fun getIndex(): Int = index

    @Implementation
    protected fun getWidth(): Int = document.getPage(index).mediaBox.width.toInt()

    @Implementation
    protected fun getHeight(): Int = document.getPage(index).mediaBox.height.toInt()

    @Implementation
    protected fun render(destination: Bitmap, destClip: Rect?, transform: Matrix?, renderMode: Int) {
        val image = PDFRenderer(document).renderImage(index, destination.width / getWidth().toFloat(), ImageType.ARGB)
        val pixels = image.getRGB(0, 0, image.width, image.height, null, 0, image.width)
        val page = Bitmap.createBitmap(pixels, image.width, image.height, Bitmap.Config.ARGB_8888)
        Canvas(destination).drawBitmap(page, 0f, 0f, null)
    }

    /**
     * Empty here; Android's Page.close releases the page so another can open.
     */
    @Implementation
    protected fun close() {
    }
}

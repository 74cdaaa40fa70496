/*
 * Encodes a pixmap as a PNG image and writes it to an output stream, while the two other overrides
 * do nothing. The writeTo method writes the header chunk, then runs every pixel row through the
 * Paeth filter and deflates it into the image data chunk, then writes the end chunk. Three row
 * arrays and the last row length are kept on the helper object between calls, so later calls reuse
 * them.
 */
package com.telrilin.projectx.network.impl;

import com.badlogic.gdx.graphics.g2d.Gdx2DPixmap;
import com.badlogic.gdx.graphics.j;
import com.badlogic.gdx.graphics.k;
import com.badlogic.gdx.utils.g;
import com.telrilin.projectx.chapter.BinaryWriter;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

public class PngEncoder extends BinaryWriter
{
	@Override
	public boolean isOpen() { return false; }
	
	@Override
	public void writeBytes(byte[] data) {
	}

	@Override
	public final void writeTo(OutputStream stream, j pixmap) throws IOException 
	{
		// The size hint is one and a half bytes per pixel, so a 100 by 100 pixmap gives 15000.
		k.b pngWriter = new k.b((int)(pixmap.a.b * pixmap.a.c * 1.5f));
		pngWriter.c.setLevel(Deflater.DEFAULT_COMPRESSION);
		// Setting this flag makes the row loop read rows bottom-up, which flips the image
		// vertically.
		pngWriter.g = true;
		// Compressed rows go into the same stream that the chunk fields are written to.
		DeflaterOutputStream pngDefOut = new DeflaterOutputStream(pngWriter.b, pngWriter.c);
		DataOutputStream pngOut = new DataOutputStream(stream);
		pngOut.write(k.b.a);

            // The header fields follow the PNG layout: width, height, bit depth, colour type, then
            // zero for the compression, filter and interlace methods.
            pngWriter.b.writeInt(1229472850); // IHDR
            pngWriter.b.writeInt(pixmap.a.b);
            pngWriter.b.writeInt(pixmap.a.c);
            pngWriter.b.writeByte(8); // 8: bits per channel.
            pngWriter.b.writeByte(6); // 6: RGBA.
            pngWriter.b.writeByte(0);
            pngWriter.b.writeByte(0);
            pngWriter.b.writeByte(0);
            // This call follows each chunk's content, before the next chunk type is written.
            pngWriter.b.a(pngOut);
            pngWriter.b.writeInt(1229209940); // IDAT
            // Resetting the deflater stops state from an earlier image leaking into this one.
            pngWriter.c.reset();
            int bytesPerPixel = 4;
            byte[] lineOut;
            byte[] curLine;
            byte[] prevLine;
            // On the first call three row arrays of four bytes per pixel are created; later calls
            // reuse the holders.
            if (pngWriter.d == null) {
                lineOut = (pngWriter.d = new g(
                        bytesPerPixel * pixmap.a.b)).a;
                curLine = (pngWriter.e = new g(
                        bytesPerPixel * pixmap.a.b)).a;
                prevLine = (pngWriter.f = new g(
                        bytesPerPixel * pixmap.a.b)).a;
            } else {
                lineOut = pngWriter.d.a(bytesPerPixel * pixmap.a.b);
                curLine = pngWriter.e.a(bytesPerPixel * pixmap.a.b);
                prevLine = pngWriter.f.a(bytesPerPixel * pixmap.a.b);

                // The first row has no row above, so the reused previous row is zeroed up to the
                // last call's row length.
                for (int i = 0 ; i < pngWriter.h ; i++) prevLine[i] = 0;
            }
            // This row length is stored so the next call knows how much to zero.
            pngWriter.h = bytesPerPixel * pixmap.a.b;
            ByteBuffer pixelsBuffer = pixmap.d();
            int oldPos = pixelsBuffer.position();

            // RGBA8888 data is copied a row at a time; any other format is read pixel by pixel,
            // with each int split into four bytes from high to low.
            boolean optimizeRGB = pixmap.e() == j.c.RGBA8888;

            int height = pixmap.a.c;
            for (int y = 0; y < height; y++) {
                // With the flag set and a height of 10, y 0 reads row 9.
                int py = pngWriter.g ? (height - y - 1) : y;
                if (optimizeRGB) {
                    ((Buffer) pixelsBuffer).position(py * bytesPerPixel * pixmap.a.b);
                    pixelsBuffer.get(curLine, 0, bytesPerPixel * pixmap.a.b);
                } else {
                    for (int px = 0, i = 0; px < pixmap.a.b; px++) {
                        int pixel = Gdx2DPixmap.getPixel(pixmap.a.a, px, py);
                        curLine[i++] = (byte) ((pixel >> 24) & 0xff);
                        curLine[i++] = (byte) ((pixel >> 16) & 0xff);
                        curLine[i++] = (byte) ((pixel >> 8) & 0xff);
                        curLine[i++] = (byte) (pixel & 0xff);
                    }
                }
                // First pixel has no left neighbour, so it is filtered against the line above.
                lineOut[0] = (byte)(curLine[0] - prevLine[0]);
                lineOut[1] = (byte)(curLine[1] - prevLine[1]);
                lineOut[2] = (byte)(curLine[2] - prevLine[2]);
                lineOut[3] = (byte)(curLine[3] - prevLine[3]);
                // Paeth filter.
                for (int x = 4; x < bytesPerPixel * pixmap.a.b; x++) {
                    // a, b and c are the same channel to the left, above and above-left.
                    int a = curLine[x - bytesPerPixel] & 0xff;
                    int b = prevLine[x] & 0xff;
                    int c = prevLine[x - bytesPerPixel] & 0xff;
                    // With a=10, b=20 and c=15, p is 15 and pa=5, pb=5, pc=0, so c wins; on ties a
                    // wins first, then b.
                    int p = a + b - c;
                    int pa = p - a;
                    if (pa < 0) pa = -pa;
                    int pb = p - b;
                    if (pb < 0) pb = -pb;
                    int pc = p - c;
                    if (pc < 0) pc = -pc;
                    int pr;
                    if (pa <= pb && pa <= pc)
                        pr = a;
                    else if (pb <= pc)
                        pr = b;
                    else
                        pr = c;
                    // Byte subtraction wraps modulo 256.
                    lineOut[x] = (byte)(curLine[x] - pr);
                }
                // The type 4 byte marks the whole row as Paeth, which covers the first pixel too,
                // because with no left neighbour Paeth predicts the byte above.
                pngDefOut.write(4);
                pngDefOut.write(lineOut, 0, bytesPerPixel * pixmap.a.b);
                // The arrays are swapped, not copied, so the current row becomes the previous one.
                byte[] temp = prevLine;
                prevLine = curLine;
                curLine = temp;
            }
            ((Buffer) pixelsBuffer).position(oldPos);

            // The remaining compressed bytes are flushed before the data chunk ends.
            pngDefOut.finish();
            pngWriter.b.a(pngOut);
            pngWriter.b.writeInt(1229278788); // IEND
            pngWriter.b.a(pngOut);
            // The stream is flushed but not closed; the caller owns it.
            stream.flush();
	}


}

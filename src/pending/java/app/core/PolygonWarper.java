package app.core;

import errors.SamplingException;
import geometry.ProjectiveMatrix;
import imaging.BitGrid;

/**
 * Perspective-corrected sampling of a quadrilateral in an image into an orthogonal rectangle.
 */
public abstract class PolygonWarper {

    /**
     * Samples from {@code image} through {@code transform} into a grid of the given dimensions.
     *
     * @param image to sample from
     * @param outputWidth width of resulting grid
     * @param outputHeight height of resulting grid
     * @param transform maps output pixel centers to image coordinates
     *
     * @return a grid of size outputWidth*outputHeight containing the sampled
     * pixels from {@code image}
     */
    public static BitGrid perspectiveWarp(BitGrid image,
                                              int outputWidth,
                                              int outputHeight,
                                              ProjectiveMatrix transform)
            throws SamplingException {
        // A non-positive size would give an empty or invalid grid, so it is rejected up front.
        if (outputWidth <= 0 || outputHeight <= 0)
            throw SamplingException.INSTANCE;
        var bits = new BitGrid(outputWidth, outputHeight);
        // Each output pixel takes two floats, an x and a y, so a 4-pixel row uses 8 slots.
        int scanline = outputWidth * 2;
        var s = new float[scanline];
        for (int y = 0; y < outputHeight; y++) {
            float vi = y + 0.5f; // Vertical coordinate in center of the pixel line
            // Linearly map:
            // scan line of horizontal pixels -> full u coordinate space -> transformed image
            //
            // There is no need to process vi for each pixel since it's fixed for the current line.
            for (int x = 0; x < scanline; x += 2) {
                int i = x / 2; // Convert to index for pixel count
                float ui = i + 0.5f;
                s[x] = ui;
                s[x + 1] = vi;
            }

            // The last valid pair starts at scanline - 2, so x < scanline - 1 visits every pair.
            int xLimit = scanline - 1;
            for (int x = 0, sIndex = x; x < xLimit; x += 2) {
                float u = s[sIndex++];
                float v = s[sIndex++];

                // This is a homogeneous projection. For the identity matrix the divisor is 1, so
                // (u, v) maps to itself, for example (2.5, 0.5) stays (2.5, 0.5).
                float pDivisor = transform.c * u + transform.f * v + transform.i;
                float pSourceX = transform.a * u + transform.d * v + transform.g;
                float pSourceY = transform.b * u + transform.e * v + transform.h;
                s[x] = pSourceX / pDivisor;
                s[x + 1] = pSourceY / pDivisor;
            }

            int processed = 1; // 0 = false (last iteration did not spawn changes), 1 = true
            int samplesStartX = image.width, samplesEndY = image.height; // the source image dimensions
            // Results: coordinates of pixels in the image, within the selection area.
            // Splits the calculations for the left side of the line and right side for readability.
            for (int x = 0; x < xLimit && processed == 1; x += 2) { // from left to center
                int sampleX = (int) s[x], sampleY = (int) s[x + 1];
                int overflowX = 0;
                // If a point is outside the image by just the allowed margin of one pixel, it gets
                // mapped to the edge of the sampling area, otherwise a point outside its image
                // indicates an invalid warp.
                if (sampleX >= -1 && sampleX <= samplesStartX && sampleY >= -1 && sampleY <= samplesEndY) {
                    if (sampleX == -1) {
                        s[x] = 0f;
                        overflowX = 1;
                    } else if (sampleX == samplesStartX) {
                        s[x] = samplesStartX - 1;
                        overflowX = 1;
                    }
                    if (sampleY == -1) {
                        s[x + 1] = 0f;
                        overflowX = 1;
                    } else if (sampleY == samplesEndY) {
                        s[x + 1] = samplesEndY - 1;
                        overflowX = 1;
                    }
                } else throw SamplingException.INSTANCE;
                processed = overflowX;
            }

            processed = 1;
            // The same check is repeated from the right end, so both ends of the row are clamped.
            for (int x = scanline - 2; x >= 0 && processed == 1; x -= 2) { // from right to center
                int sampleX = (int) s[x], sampleY = (int) s[x + 1];
                int overflowX = 0;
                if (sampleX >= -1 && sampleX <= samplesStartX && sampleY >= -1 && sampleY <= samplesEndY) {
                    if (sampleX == -1) {
                        s[x] = 0f;
                        overflowX = 1;
                    } else if (sampleX == samplesStartX) {
                        s[x] = samplesStartX - 1;
                        overflowX = 1;
                    }
                    if (sampleY == -1) {
                        s[x + 1] = 0f;
                        overflowX = 1;
                    } else if (sampleY == samplesEndY) {
                        s[x + 1] = samplesEndY - 1;
                        overflowX = 1;
                    }
                } else throw SamplingException.INSTANCE;
                processed = overflowX;
            }

            //Transfer pixels from the image to the output
            for (int x = 0; x < scanline; x += 2) {
                try {
                    // Interior points are not bounds-checked above. An out-of-range read becomes a
                    // SamplingException instead of a crash.
                    if (image.get((int) s[x], (int) s[x + 1]))
                        bits.set(x / 2, y);
                } catch (ArrayIndexOutOfBoundsException aioobe) {
                    // Points were nudged into the image above, so this only happens for invalid warps.
                    throw SamplingException.INSTANCE;
                }
            }
        }
        return bits;
    }

}

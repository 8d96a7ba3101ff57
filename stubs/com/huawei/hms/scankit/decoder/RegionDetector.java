package com.huawei.hms.scankit.decoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the scanning SDK's native code-region detector, which cannot be loaded here. It
 * finds the dark blocks of a grey image in plain Java: pixels darker than the midpoint of the
 * darkest and lightest grey are dark, the image is cut into square cells, cells holding dark
 * pixels that lie within one empty cell of each other form a block, and each block gives an
 * upright CodeRegion (no rotation) of the asked kind around its dark pixels with a small margin.
 */
public class RegionDetector {
    // Least difference between darkest and lightest grey for anything to be found
    private static final int MIN_CONTRAST = 48;
    private static final int MIN_CONTRAST_ENHANCED = 16;
    public List<CodeRegion> regions = new ArrayList<CodeRegion>();

    /**
     * Fills regions, nearest the image centre first when centered, else largest first; enhanced
     * also finds fainter codes. Returns the number of regions.
     */
    public int detect(boolean centered, byte[] pixels, int height, int width, int type, boolean enhanced) {
        regions = new ArrayList<CodeRegion>();
        int min = 255;
        int max = 0;
        for (int i = 0; i < width * height; ++i) {
            int grey = pixels[i] & 0xFF;
            min = Math.min(min, grey);
            max = Math.max(max, grey);
        }
        if (max - min < (enhanced ? MIN_CONTRAST_ENHANCED : MIN_CONTRAST)) {
            return 0;
        }
        int threshold = (min + max) / 2;
        int cell = Math.max(2, Math.min(width, height) / 64);
        int cols = (width + cell - 1) / cell;
        int rows = (height + cell - 1) / cell;
        // Bounding box of the dark pixels in each cell: minX, minY, maxX, maxY
        int[][] boxes = new int[cols * rows][];
        for (int y = 0; y < height; ++y) {
            for (int x = 0; x < width; ++x) {
                if ((pixels[y * width + x] & 0xFF) >= threshold) {
                    continue;
                }
                int index = (y / cell) * cols + x / cell;
                int[] box = boxes[index];
                if (box == null) {
                    boxes[index] = new int[]{x, y, x, y};
                } else {
                    box[0] = Math.min(box[0], x);
                    box[1] = Math.min(box[1], y);
                    box[2] = Math.max(box[2], x);
                    box[3] = Math.max(box[3], y);
                }
            }
        }
        boolean[] seen = new boolean[cols * rows];
        int[] queue = new int[cols * rows];
        for (int start = 0; start < boxes.length; ++start) {
            if (boxes[start] == null || seen[start]) {
                continue;
            }
            int[] block = boxes[start].clone();
            int head = 0;
            int tail = 0;
            queue[tail++] = start;
            seen[start] = true;
            while (head < tail) {
                int index = queue[head++];
                int col = index % cols;
                int row = index / cols;
                int[] box = boxes[index];
                block[0] = Math.min(block[0], box[0]);
                block[1] = Math.min(block[1], box[1]);
                block[2] = Math.max(block[2], box[2]);
                block[3] = Math.max(block[3], box[3]);
                for (int r = Math.max(0, row - 2); r <= Math.min(rows - 1, row + 2); ++r) {
                    for (int c = Math.max(0, col - 2); c <= Math.min(cols - 1, col + 2); ++c) {
                        int next = r * cols + c;
                        if (boxes[next] != null && !seen[next]) {
                            seen[next] = true;
                            queue[tail++] = next;
                        }
                    }
                }
            }
            addRegion(block, width, height, cell, type);
        }
        final float centerX = width * 0.5f;
        final float centerY = height * 0.5f;
        Comparator<CodeRegion> order = centered ? new Comparator<CodeRegion>() {
            @Override
            public int compare(CodeRegion a, CodeRegion b) {
                return Float.compare(distance(a, centerX, centerY), distance(b, centerX, centerY));
            }
        } : new Comparator<CodeRegion>() {
            @Override
            public int compare(CodeRegion a, CodeRegion b) {
                return Float.compare(b.getSpanX() * b.getSpanY(), a.getSpanX() * a.getSpanY());
            }
        };
        Collections.sort(regions, order);
        return regions.size();
    }

    // Blocks smaller than two cells a side are specks and give no region.
    private void addRegion(int[] block, int width, int height, int cell, int type) {
        int blockWidth = block[2] - block[0] + 1;
        int blockHeight = block[3] - block[1] + 1;
        if (blockWidth < 2 * cell || blockHeight < 2 * cell) {
            return;
        }
        // A margin of an eighth of the longer side keeps some quiet zone in the crop.
        int margin = Math.max(blockWidth, blockHeight) / 8;
        int left = Math.max(0, block[0] - margin);
        int top = Math.max(0, block[1] - margin);
        int right = Math.min(width - 1, block[2] + margin);
        int bottom = Math.min(height - 1, block[3] + margin);
        float spanX = right - left + 1;
        float spanY = bottom - top + 1;
        regions.add(new CodeRegion(true, left, top, spanX, spanY, left + spanX * 0.5f, top + spanY * 0.5f, spanX, spanY, 0.0f, type));
    }

    private static float distance(CodeRegion region, float x, float y) {
        float dx = region.getCenterX() - x;
        float dy = region.getCenterY() - y;
        return dx * dx + dy * dy;
    }
}

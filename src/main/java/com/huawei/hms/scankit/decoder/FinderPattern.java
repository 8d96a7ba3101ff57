package com.huawei.hms.scankit.decoder;

/**
 * The centre of one of a QR code's three finder patterns, with the module size estimated around it
 * and how many scan hits were merged into it. strict tells whether it passed the strict checks.
 */
public final class FinderPattern extends ResultPoint {
    private final float estimatedModuleSize;
    private final boolean strict;
    private final int count;

    public FinderPattern(float posX, float posY, float estimatedModuleSize, boolean strict) {
        this(posX, posY, estimatedModuleSize, strict, 1);
    }

    public FinderPattern(float posX, float posY, float estimatedModuleSize, boolean strict, int count) {
        super(posX, posY);
        this.estimatedModuleSize = estimatedModuleSize;
        this.strict = strict;
        this.count = count;
    }

    public float getEstimatedModuleSize() {
        return estimatedModuleSize;
    }

    public int getCount() {
        return count;
    }

    /**
     * Whether a hit at row i, column j with the given module size is this same pattern: within one
     * module on both axes, and module sizes that differ by at most 1 or by at most this one's size.
     */
    public boolean aboutEquals(float moduleSize, float i, float j) {
        // i is compared with y and j with x: i is a row, j a column.
        if (Math.abs(i - getY()) <= moduleSize && Math.abs(j - getX()) <= moduleSize) {
            float moduleSizeDiff = Math.abs(moduleSize - estimatedModuleSize);
            // E.g. with an estimate of 3, sizes 0 to 6 pass; with 0.5, sizes 0 to 1.5 pass.
            return moduleSizeDiff <= 1.0f || moduleSizeDiff <= estimatedModuleSize;
        }
        return false;
    }

    /**
     * Merges a new hit at row i, column j into this pattern: each value becomes the mean over all
     * hits, weighted by count.
     */
    public FinderPattern combineEstimate(float i, float j, float newModuleSize, boolean strictHit) {
        int combinedCount = count + 1;
        // E.g. count 2 at x 10 and a hit at 13: (2 * 10 + 13) / 3 = 11.
        float combinedX = (count * getX() + j) / combinedCount;
        float combinedY = (count * getY() + i) / combinedCount;
        float combinedModuleSize = (count * estimatedModuleSize + newModuleSize) / combinedCount;
        // Strict once any merged hit was strict. A new object is returned each time, and this one
        // is not changed.
        return new FinderPattern(combinedX, combinedY, combinedModuleSize, strict || strictHit, combinedCount);
    }
}

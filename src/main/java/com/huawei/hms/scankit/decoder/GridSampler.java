package com.huawei.hms.scankit.decoder;

/**
 * Reads a square grid of modules out of an image along a perspective transform.
 */
public abstract class GridSampler {
    /**
     * One sampler for the process. Nothing in this class replaces it, so getInstance always
     * returns this DefaultGridSampler.
     */
    private static GridSampler gridSampler = new DefaultGridSampler();

    public static GridSampler getInstance() {
        return gridSampler;
    }

    /**
     * Samples dimensionX x dimensionY modules; the four points p1..p4 "To" (grid) map onto the
     * four points "From" (image).
     */
    public abstract BitMatrix2 sampleGrid(BitMatrix2 image, int dimensionX, int dimensionY, float p1ToX,
        float p1ToY, float p2ToX, float p2ToY, float p3ToX, float p3ToY, float p4ToX, float p4ToY, float p1FromX,
        float p1FromY, float p2FromX, float p2FromY, float p3FromX, float p3FromY, float p4FromX, float p4FromY)
        throws NotFoundException;

    /** Samples dimensionX x dimensionY modules at the image points the transform gives. */
    public abstract BitMatrix2 sampleGrid(BitMatrix2 image, int dimensionX, int dimensionY,
        PerspectiveTransform transform, boolean usePureBarcode) throws NotFoundException;
}

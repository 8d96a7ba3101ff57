/*
 * Searches a BitMatrix2 for three locator marks whose run lengths along a line read about
 * 1:1:3:1:1, and returns them ordered for decoding. find sets a row stride and scanImage walks
 * every stride-th row, where get takes the column first and the row second. A five-slot state
 * machine (updateState for set pixels, advanceState for unset ones) counts the runs and passes
 * matching windows to cross-checks along the column, the row and the diagonal. Candidates that
 * pass every strict check go to possibleCenters, and looser matches go to alternativeCenters.
 * pickCenters then reads both lists and picks three points that form a near right angle, or builds
 * a third point from two, so the whole scan must finish before any picking starts.
 */
package com.huawei.hms.scankit.decoder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 *
 * <P> Class used for finding locator marks within an arbitrary <code>BitMatrix2</code>.</p>
 *
 */
public class FinderPatternFinder {

    /**
     * Orders candidates by ascending estimated module size; the instance holds no state, so one
     * copy serves every sort in findTriplet and findBestTriplet.
     */
    private static final ModuleSizeComparator moduleSizeComparator = new ModuleSizeComparator();

    private final BitMatrix2 image;
    /**
     * Candidates confirmed by the strict path of handlePossibleCenter (column, row and diagonal
     * checks all passing); pickCenters prefers these.
     */
    private final List<FinderPattern> possibleCenters;
    /**
     * Five-run buffer that every cross-check reuses through getCrossCheckStates, so its contents
     * are valid only until the next cross-check begins.
     */
    private final int[] crossCheckStates;
    /**
     * May be null; each place that reports a new candidate checks it first.
     */
    private final ResultPointCallback resultPointCallback;
    /**
     * Looser candidates from tolerant checks, from confirmHorizontalCenter and from
     * confirmVerticalCenter; pickCenters uses them only when possibleCenters cannot supply three
     * points by itself.
     */
    private final List<FinderPattern> alternativeCenters;

    public FinderPatternFinder(BitMatrix2 image, ResultPointCallback resultPointCallback) {
        this.image = image;
        this.possibleCenters = new ArrayList<>();
        this.crossCheckStates = new int[5];
        this.resultPointCallback = resultPointCallback;
        this.alternativeCenters = new ArrayList<>();
    }

    /**
     * Handles one unset pixel in the row scan and returns true when it has already reset or
     * shifted the states, which tells scanImage to skip copying xi[2] and xi[4] back for this
     * pixel.
     */
    private boolean advanceState(int[] stateCount, int[] xi) {
        // An even state means a set run was being counted, so this unset pixel closes that run.
        if ((xi[0] & 1) == 0) {
            // State 4 means all five runs are complete, so the window can be tested as a whole
            // mark.
            if (xi[0] == 4) {
                if (isFinderRatioTolerant(stateCount, false)) {
                    boolean handled = handlePossibleCenter(stateCount, xi[1], xi[2], false);
                    if (handled) {
                        // A strict hit drops the row stride to 2; scanImage reads it back from
                        // xi[4] and keeps 2 for every later row.
                        xi[4] = 2;
                    }

                    if (!handled) {
                        // When the strict check fails, a check along the column alone may still
                        // record an alternative center.
                        handled = confirmHorizontalCenter(stateCount, xi[1], xi[2]);
                    }

                    if (handled) {
                        xi[0] = 0;
                        clearStates(stateCount);
                        return true;
                    }
                }

                // A 1:5:1 set/unset/set window in the first three runs is what a row sees when it
                // crosses the unset ring of a mark rather than its center.
                if (isCenterRatio(stateCount)) {
                    // The loop subtracts runs 4 and 3 from the current column to get the column
                    // just past run 2; e.g. xi[2]=50 with runs of 2 and 2 gives 46.
                    int armLength = xi[2];
                    for (int i = xi[0]; i > 2; i--) {
                        armLength -= stateCount[i];
                    }
                    if (confirmVerticalCenter(stateCount, xi[1], armLength)) {
                        // The first three runs are kept for the next window, and this unset pixel
                        // opens a new run 3.
                        shiftStates(stateCount);
                        xi[0] = 3;
                        return true;
                    }
                }

                // A second, looser pass runs only in tolerant mode; any hit here goes to
                // alternativeCenters.
                if (DecoderFlags.tolerantMode && isFinderRatioTolerant(stateCount, true)) {
                    if (handlePossibleCenter(stateCount, xi[1], xi[2], true)) {
                        xi[0] = 0;
                        clearStates(stateCount);
                        return true;
                    }
                }

                // With no match, the oldest set/unset pair is dropped so that overlapping windows
                // are still tested.
                shiftStates(stateCount);
                xi[0] = 3;
            } else {
                // In states 0 or 2 the unset pixel starts the next unset run, so it is counted
                // there.
                int i = xi[0];
                xi[0] = i + 1;
                stateCount[i + 1]++;
            }
        } else {
            // An odd state is already counting an unset run, so that run just grows.
            stateCount[xi[0]]++;
        }

        return false;
    }

    /**
     * Picks three centers in a fixed order of fallbacks and returns null only when a single strict
     * center is left with no alternatives at all.
     */
    private FinderPattern[] pickCenters() throws NotFoundException {
        FinderPattern[] triplet = null;
        if (possibleCenters.size() > 2) {
            // With three or more strict centers the result comes from here or the exception
            // escapes; none of the later branches can match a list of this size.
            triplet = findTriplet(true);
        }

        if (possibleCenters.size() == 2) {
            // ss is the index of the larger module size; a tie gives 1, which is harmless because
            // a ratio of 1 never triggers the pruning below.
            int ss = possibleCenters.get(0).getEstimatedModuleSize() > possibleCenters.get(1).getEstimatedModuleSize() ? 0 : 1;
            float min = Math.min(possibleCenters.get(0).getEstimatedModuleSize(), possibleCenters.get(1).getEstimatedModuleSize());
            float max = Math.max(possibleCenters.get(0).getEstimatedModuleSize(), possibleCenters.get(1).getEstimatedModuleSize());

            // Pairs whose module sizes differ too much are treated as unrelated; e.g. sizes 2.0
            // and 3.2 give 1.6 > 1.5, so only the 3.2 center is kept.
            if ((max / min) > 1.5) {
                FinderPattern fp = possibleCenters.get(ss);
                possibleCenters.clear();
                possibleCenters.add(fp);
            }
        }

        if (possibleCenters.size() == 1 && alternativeCenters.size() > 1) {
            triplet = findBestTriplet();
        }

        if (possibleCenters.size() == 1 && alternativeCenters.size() == 1) {
            // One strict plus one alternative becomes a pair; alternativeCenters is then empty, so
            // extendToTriplet throws and completeFromTwo builds the third point.
            possibleCenters.addAll(alternativeCenters);
            alternativeCenters.clear();
        }

        if (possibleCenters.size() == 2) {
            try {
                // The pair is first completed from real alternatives, and a geometric third point
                // is built only when none of them fits.
                triplet = extendToTriplet();
            } catch (NotFoundException nfe) {
                triplet = completeFromTwo();
            }
        }

        if (possibleCenters.size() == 0) {
            // With no strict centers, the alternatives are used; selectThreeBest prunes them first
            // when there are 20 or more, which caps the cubic triplet search.
            possibleCenters.addAll(alternativeCenters);
            if (possibleCenters.size() < 20) {
                triplet = findTriplet(false);
            } else {
                triplet = selectThreeBest();
            }
        }
        return triplet;
    }

    /**
     * Zeroes the shared buffer before handing it out, so every cross-check starts from empty
     * counts.
     */
    private int[] getCrossCheckStates() {
        clearStates(crossCheckStates);
        return crossCheckStates;
    }

    /**
     * Reduces the list in place to three centers by module size and count, then rejects them
     * unless they meet at a near right angle.
     */
    private FinderPattern[] selectThreeBest() throws NotFoundException {
        int startSize = possibleCenters.size();
        if (startSize < 3) {
            throw NotFoundException.getNotFoundInstance();
        }

        if (startSize > 3) {
            float totalModuleSize = 0.0f;
            float square = 0.0f;
            for (FinderPattern center : possibleCenters) {
                float size = center.getEstimatedModuleSize();
                totalModuleSize += size;
                square += size * size;
            }

            float average = totalModuleSize / (float) startSize;
            // Population standard deviation from the mean of squares minus the squared mean; e.g.
            // sizes 2,2,2,2,6 give average 2.8 and stdDev 1.6.
            float stdDev = (float) Math.sqrt(square / (float) startSize - average * average);

            // DistanceComparator sorts descending, so the sizes farthest from the average are
            // visited first in the loop below.
            Collections.sort(possibleCenters, new DistanceComparator(average));

            // The allowed deviation is never less than 20% of the average; with the numbers above
            // it is max(0.56, 1.6) = 1.6, so the size-6 center (3.2 away) is removed.
            float limit = Math.max(0.2f * average, stdDev);
            for (int i = 0; i < possibleCenters.size() && possibleCenters.size() > 3; ++i) {
                FinderPattern pattern = possibleCenters.get(i);
                if (Math.abs(pattern.getEstimatedModuleSize() - average) > limit) {
                    possibleCenters.remove(i);
                    // Stepping i back compensates for the shift that remove causes, so no element
                    // is skipped.
                    i--;
                }
            }
        }

        if (possibleCenters.size() > 3) {
            float totalModuleSize = 0.0f;
            for (FinderPattern possibleCenter : possibleCenters) {
                totalModuleSize += possibleCenter.getEstimatedModuleSize();
            }
            float average = totalModuleSize / (float) possibleCenters.size();

            // Keeps the three centers with the highest count, breaking ties by closeness to the
            // average size.
            Collections.sort(possibleCenters, new CountThenDistanceComparator(average));
            possibleCenters.subList(3, possibleCenters.size()).clear();
        }

        double[] dist = {
                squaredDistance(possibleCenters.get(0), possibleCenters.get(1)),
                squaredDistance(possibleCenters.get(1), possibleCenters.get(2)),
                squaredDistance(possibleCenters.get(0), possibleCenters.get(2)),
        };
        Arrays.sort(dist);

        double a = dist[0];
        double b = dist[1];
        double c = dist[2];
        double dca = 2.0 * Math.sqrt(a);
        // By the law of cosines this is the cosine of the angle between the two shorter sides;
        // |cos| above 0.25 means the angle lies outside roughly 75.5 to 104.5 degrees.
        double cosC = (a + b - c) / (dca * Math.sqrt(b));
        if (Math.abs(cosC) > 0.25) {
            throw NotFoundException.getNotFoundInstance();
        } else {
            return new FinderPattern[] { possibleCenters.get(0), possibleCenters.get(1), possibleCenters.get(2) };
        }
    }

    /**
     * Completes the single strict center with two alternatives, scoring each triple as findTriplet
     * does but with a tighter angle limit and a minimum spacing.
     */
    private FinderPattern[] findBestTriplet() throws NotFoundException {
        Collections.sort(alternativeCenters, moduleSizeComparator);
        double minScore = Double.MAX_VALUE;
        double[] dist = new double[3];
        FinderPattern[] ret = new FinderPattern[3];
        for (int s = 0; s < possibleCenters.size(); s++) {
            FinderPattern center = possibleCenters.get(s);
            float startSize = center.getEstimatedModuleSize();
            // m stops one short of the end so that at least one later alternative remains to serve
            // as end.
            for (int m = 0; m < alternativeCenters.size() - 1; m++) {
                FinderPattern middle = alternativeCenters.get(m);
                double ratio = middle.getEstimatedModuleSize() / startSize;
                if (ratio > 1.25 || ratio < 0.75) {
                    continue;
                }

                double mds = squaredDistance(center, middle);
                // The middle must lie at least 13 module widths from the strict center; e.g. a
                // module size of 2 requires a distance of 26 or more.
                if (Math.sqrt(mds) < 13 * startSize) {
                    continue;
                }

                for (int e = m + 1; e < alternativeCenters.size(); e++) {
                    FinderPattern end = alternativeCenters.get(e);
                    ratio = end.getEstimatedModuleSize() / startSize;
                    if (ratio > 1.25 || ratio < 0.75) {
                        continue;
                    }

                    dist[0] = mds;
                    dist[1] = squaredDistance(middle, end);
                    dist[2] = squaredDistance(center, end);

                    Arrays.sort(dist);
                    // The score is 0 for an ideal right isosceles triangle, whose squared legs are
                    // equal and half the squared hypotenuse; e.g. 100, 100, 200 gives 0.
                    double operator = Math.abs(dist[2] - 2.0 * dist[1]) + Math.abs(dist[2] - 2.0 * dist[0]);
                    double gridDis = (dist[0] + dist[1] - dist[2]) / (2.0 * Math.sqrt(dist[0]) * Math.sqrt(dist[1]));
                    // |cos| < 0.2 keeps the corner angle within roughly 78.5 to 101.5 degrees.
                    if (operator < minScore && Math.abs(gridDis) < 0.2) {
                        ret[0] = center;
                        ret[1] = middle;
                        ret[2] = end;
                        minScore = operator;
                    }
                }
            }
        }

        if (minScore != Double.MAX_VALUE) {
            return ret;
        }
        throw NotFoundException.getNotFoundInstance();
    }

    /**
     * Adds the alternative that best completes a near right isosceles triangle with the two strict
     * centers, and throws if none does.
     */
    private FinderPattern[] extendToTriplet() throws NotFoundException {
        double minScore = Double.MAX_VALUE;
        FinderPattern first = this.possibleCenters.get(0);
        FinderPattern second = this.possibleCenters.get(1);
        // end starts as the second strict center but is returned only after minScore has changed,
        // so this default is never appended.
        FinderPattern end = this.possibleCenters.get(1);

        double[] dist = new double[3];
        double mds = squaredDistance(first, second);

        float startSize = Math.min(first.getEstimatedModuleSize(), second.getEstimatedModuleSize());
        // The sort reorders only the two strict centers, which sets the order of the returned
        // array; first and second were captured before it and stay as they were.
        Collections.sort(this.possibleCenters, new DistanceComparator(startSize));
        for (int e = 0; e < this.alternativeCenters.size(); e++) {
            FinderPattern ce = this.alternativeCenters.get(e);
            float sizeRatio = ce.getEstimatedModuleSize();
            // The negated tests make both bounds inclusive: sizes from 0.75 to 1.25 times the
            // smaller strict size qualify.
            if (!(sizeRatio > startSize * 1.25f) && !(sizeRatio < startSize * 0.75f)) {
                dist[0] = mds;
                dist[1] = squaredDistance(second, ce);
                dist[2] = squaredDistance(first, ce);

                Arrays.sort(dist);
                double operator = Math.abs(dist[2] - 2.0 * dist[1]) + Math.abs(dist[2] - 2.0 * dist[0]);
                double gridDis = (dist[0] + dist[1] - dist[2]) / (2.0 * Math.sqrt(dist[0]) * Math.sqrt(dist[1]));
                if (operator < minScore && Math.abs(gridDis) < 0.2) {
                    minScore = operator;
                    end = ce;
                }
            }
        }

        if (minScore != Double.MAX_VALUE) {
            possibleCenters.add(end);
            return new FinderPattern[] { possibleCenters.get(0), possibleCenters.get(1), possibleCenters.get(2) };
        }
        throw NotFoundException.getNotFoundInstance();
    }

    /**
     * <p>Searches the image for three finder patterns.</p>
     *
     * @return {@link FinderPatternInfo} holding the three ordered finder patterns.
     * @throws NotFoundException if no usable set of finder patterns can be found
     */
    final FinderPatternInfo find() throws NotFoundException {
        // The row stride scales with height; e.g. height 776 gives 776*3/388 = 6, and anything
        // under 3 is raised to 3, while dense scanning forces 2.
        int height = this.image.getHeight();
        int width = this.image.getWidth();
        int iterSkip = height * 3 / 388;
        iterSkip = iterSkip >= 3 ? iterSkip : 3;
        scanImage(DecoderFlags.denseScan ? 2 : iterSkip, height, width);
        FinderPattern[] points = pickCenters();
        if (points == null) {
            throw NotFoundException.getNotFoundInstance();
        } else {
            // orderBestPatterns reorders the array in place, so the side lengths below are
            // measured on the ordered points.
            ResultPoint.orderBestPatterns(points);
            double s1 = Math.sqrt(squaredDistance(points[0], points[1]));
            double s2 = Math.sqrt(squaredDistance(points[1], points[2]));
            double area = s1 * s2;
            // Rejects marks that span too little of the image; e.g. a 1000x1000 image needs s1*s2
            // of at least about 1111, so sides of 30 and 30 (900) fail.
            if (((double) (height * width)) / area > 900.0D) {
                throw NotFoundException.getNotFoundInstance();
            } else {
                return new FinderPatternInfo(points);
            }
        }
    }

    /**
     * Slides the window two runs along, keeping runs 2 to 4 as runs 0 to 2, and counts the current
     * unset pixel as the first of run 3.
     */
    protected final void shiftStates(int[] stateCount) {
        stateCount[0] = stateCount[2];
        stateCount[1] = stateCount[3];
        stateCount[2] = stateCount[4];
        stateCount[3] = 1;
        stateCount[4] = 0;
    }

    /**
     * Walks from the start row toward lower rows in one column, filling runs 3, 2, 1, 0 in that
     * order; it returns false only when every run stays within maxCount before the edge is
     * reached.
     */
    private boolean countStatesLeft(int cx, int cy, int maxCount, int[] stateCount) {
        int x;
        BitMatrix2 _barcodematrix = this.image;
        for (x = cx; x >= 0 && !_barcodematrix.get(cy, x) && stateCount[3] <= maxCount; stateCount[3]++, x--) {
            ;
        }

        if (x >= 0 && stateCount[3] <= maxCount) {
            while (x >= 0 && _barcodematrix.get(cy, x) && stateCount[2] <= maxCount) {
                stateCount[2]++;
                x--;
            }

            if (x >= 0 && stateCount[2] <= maxCount) {
                while (x >= 0 && !_barcodematrix.get(cy, x) && stateCount[1] <= maxCount) {
                    stateCount[1]++;
                    x--;
                }

                if (x >= 0 && stateCount[1] <= maxCount) {
                    while (x >= 0 && _barcodematrix.get(cy, x) && stateCount[0] <= maxCount) {
                        stateCount[0]++;
                        x--;
                    }

                    if (stateCount[0] <= maxCount) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Runs the five-run state machine along every stride-th row and feeds each complete window to
     * the center checks; iterSkip is a local copy that may fall to 2 during the scan.
     */
    private void scanImage(int iterSkip, int height, int width) {
        int[] stateCount = new int[5];
        int[] xi;
        // Rows start at iterSkip-1 so that the first row sampled is one full stride in.
        for (int cx = iterSkip - 1; cx < height; cx += iterSkip) {
            clearStates(stateCount);

            int cy;
            // A fresh xi is made for each row, seeded with the current stride so that a stride of
            // 2 carries into later rows.
            xi = new int[]{0, cx, 0, width, iterSkip};
            for (cy = 0; cy < width; ++cy) {
                xi[2] = cy;
                if (this.image.get(cy, cx)) {
                    this.updateState(stateCount, xi);
                } else if (advanceState(stateCount, xi)) {
                    continue;
                }

                // updateState may move xi[2] forward, so the loop index is resynced from it; the
                // stride is also picked up from xi[4].
                cy = xi[2];
                iterSkip = xi[4];
            }
            // A mark touching the right edge never receives its closing unset pixel, so the last
            // window is tested here once the row ends.
            boolean center = isCenterRatio(stateCount);
            int j;
            int endY2;
            if (center) {
                j = xi[0];
                endY2 = width;
                // As in advanceState, runs 3 and 4 are subtracted from the width to find the
                // column just past run 2.
                while (j > 2) {
                    endY2 -= stateCount[j];
                    --j;
                }

                this.confirmVerticalCenter(stateCount, cx, endY2);
            } else {
                endY2 = width;
            }

            if (isFinderRatioTolerant(stateCount, false) && this.handlePossibleCenter(stateCount, cx, endY2, false)) {
                // A strict hit at the row end also drops the stride for the remaining rows.
                iterSkip = 2;
            }
        }
    }

    /**
     * Stops at the first empty run and returns false then; otherwise each one-module run must be
     * within 0.75 modules and the middle run within 2.25 modules of three. {1,1,3,1,1} gives
     * module 1 and passes.
     */
    protected static boolean isFinderRatio(int[] stateCount) {
        int totalFinderWidth = 0;
        boolean isFinder = false;
        int i = 0;
        while (true) {
            if (i >= 5) {
                if (totalFinderWidth >= 7) {
                    float moduleSize = (float) totalFinderWidth / 7.0f;
                    float maxError = moduleSize * 0.75f;
                    isFinder = (double) Math.abs(moduleSize - (float) stateCount[0]) < (double) maxError
                            && (double) Math.abs(moduleSize - (float) stateCount[1]) < (double) maxError
                            && (double) Math.abs(moduleSize * 3.0f - (float) stateCount[2]) < (double) (maxError * 3.0f)
                            && (double) Math.abs(moduleSize - (float) stateCount[3]) < (double) maxError
                            && (double) Math.abs(moduleSize - (float) stateCount[4]) < (double) maxError;
                }
                break;
            }

            int count = stateCount[i];
            if (count == 0) {
                break;
            }

            totalFinderWidth += count;
            ++i;
        }

        return isFinder;
    }

    /**
     * Counts the five runs along the column centerJ through startI and returns the middle of run 2
     * as a row, or NaN when the runs, their total or their ratios do not fit.
     */
    private float crossCheckVertical(int startI, int centerJ, int maxCount, int originalStateCountTotal, boolean tolerate) {
        int maxI;
        float result = Float.NaN;
        BitMatrix2 _barcodematrix = this.image;
        maxI = _barcodematrix.getHeight();
        int[] stateCount = this.getCrossCheckStates();
        // The upward walk fills runs 2, 1 and 0; run 2 continues downward from startI+1 below.
        if (!countStatesUp(startI, centerJ, maxCount, stateCount)) {
            int i;
            for (i = startI + 1; i < maxI && _barcodematrix.get(centerJ, i); ++i) {
                ++stateCount[2];
            }

            // Reaching the last row before the pattern closes counts as a failure, because runs 3
            // and 4 would be missing.
            if (i != maxI) {
                while (i < maxI && !_barcodematrix.get(centerJ, i) && stateCount[3] < maxCount) {
                    ++stateCount[3];
                    ++i;
                }

                if (i != maxI && stateCount[3] < maxCount) {
                    while (i < maxI && _barcodematrix.get(centerJ, i) && stateCount[4] < maxCount) {
                        ++stateCount[4];
                        ++i;
                    }

                    if (stateCount[4] < maxCount) {
                        int stateCountTotal1 = stateCount[0] + stateCount[1] + stateCount[2] + stateCount[3] + stateCount[4];
                        // The tolerant test allows the total to differ by under 60% from the row's
                        // total; the strict test needs it between a third of that total and three
                        // times it.
                        boolean factor = tolerate ? Math.abs(stateCountTotal1 - originalStateCountTotal) * 5 < 3 * originalStateCountTotal : stateCountTotal1 < 3 * originalStateCountTotal && stateCountTotal1 * 3 > originalStateCountTotal;
                        if (factor && isFinderRatioTolerant(stateCount, tolerate)) {
                            // i is the first row past run 4, so centerFromEnd yields the middle of
                            // run 2 in row coordinates.
                            result = centerFromEnd(stateCount, i);
                        }
                    }
                }
            }
        }

        return result;
    }

    // xi holds {current state, row, column, row width, row skip}
    private void updateState(int[] stateCount, int[] xi) {
        // An odd state means an unset run just ended, so this set pixel opens the next even run.
        if ((xi[0] & 1) == 1) {
            xi[0]++;
        }

        if (xi[0] >= 0 && xi[0] < stateCount.length) {
            stateCount[xi[0]]++;
        }

        // On the last column a complete window will never see a closing unset pixel, so it is
        // tested here with the same steps as advanceState.
        if (xi[2] == xi[3] - 1 && xi[0] == 4 && isFinderRatioTolerant(stateCount, false)) {
            boolean handled = handlePossibleCenter(stateCount, xi[1], xi[2], false);
            if (handled) {
                xi[4] = 2;
            }

            if (!handled) {
                handled = confirmHorizontalCenter(stateCount, xi[1], xi[2]);
            }

            if (handled) {
                xi[0] = 0;
                clearStates(stateCount);
                // xi[2] is moved forward over any unset pixels, and scanImage copies it back into
                // its column index.
                while (xi[2] < this.image.getWidth() && !this.image.get(xi[2], xi[1])) {
                    xi[2]++;
                }
            }
        }
    }

    /**
     * Walks from the start row toward lower rows in one column, counting unset pixels into run 1
     * and then set pixels into run 0; returns false on success.
     */
    private boolean countStatesRight(int cx, int cy, int maxCount, int[] stateCount) {
        int x;
        BitMatrix2 _barcodematrix = this.image;
        for (x = cx; x >= 0 && !_barcodematrix.get(cy, x) && stateCount[1] <= maxCount; --x) {
            ++stateCount[1];
        }

        if (x >= 0 && stateCount[1] <= maxCount) {
            while (x >= 0 && _barcodematrix.get(cy, x) && stateCount[0] <= maxCount) {
                ++stateCount[0];
                --x;
            }

            if (stateCount[0] <= maxCount) {
                return false;
            }
        }

        return true;
    }

    /**
     * Counts the set run at the start row toward lower rows with no cap, then runs 1 and 0 capped
     * by maxCount; true means the edge or a cap was hit.
     */
    private boolean countStatesUp(int cx, int cy, int maxCount, int[] stateCount) {
        int x;
        BitMatrix2 _barcodematrix = this.image;
        for (x = cx; x >= 0 && _barcodematrix.get(cy, x); --x) {
            ++stateCount[2];
        }

        if (x >= 0) {
            while (x >= 0 && !_barcodematrix.get(cy, x) && stateCount[1] <= maxCount) {
                ++stateCount[1];
                --x;
            }

            if (x >= 0 && stateCount[1] <= maxCount) {
                while (x >= 0 && _barcodematrix.get(cy, x) && stateCount[0] <= maxCount) {
                    ++stateCount[0];
                    --x;
                }

                if (stateCount[0] <= maxCount) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Returns the middle of run 2 given the index just past run 4; e.g. runs {2,2,6,2,2} ending at
     * 50 give 50-2-2-3 = 43, the midpoint of the span [40, 46).
     */
    private static float centerFromEnd(int[] stateCount, int end) {
        return (float) (end - stateCount[4] - stateCount[3]) - (float) stateCount[2] / 2.0F;
    }

    /**
     * Needs all five runs to be non-empty and the total to be at least 7; module size is total/7.
     */
    protected static boolean isFinderRatioTolerant(int[] stateCount, boolean tolerate) {
        int totalFinderWidth = 0;
        boolean isFinder = false;

        for (int i = 0; i < 5; ++i) {
            int count = stateCount[i];
            if (count == 0) {
                return isFinder;
            }

            totalFinderWidth += count;
        }

        if (totalFinderWidth >= 7) {
            float moduleSize = (float) totalFinderWidth / 7.0F;
            // Tolerant mode allows 0.75 modules of error on the one-module runs but only 0.75
            // modules on the middle run, while strict mode allows 0.5 and 1.5. E.g. {3,2,6,2,1}
            // (module 2) fails strict, since run 0 is off by exactly 1, and passes tolerant.
            float maxDeviation = (tolerate && DecoderFlags.tolerantMode) ? 0.75F : 0.5F;
            float error = (tolerate && DecoderFlags.tolerantMode) ? 1.0F : 3.0F;
            isFinder = (double) Math.abs(moduleSize - (float) stateCount[0]) < (double) (maxDeviation * moduleSize)
                    && (double) Math.abs(moduleSize - (float) stateCount[1]) < (double) (maxDeviation * moduleSize)
                    && (double) Math.abs(moduleSize * 3.0F - (float) stateCount[2]) < (double) (error * (maxDeviation * moduleSize))
                    && (double) Math.abs(moduleSize - (float) stateCount[3]) < (double) (maxDeviation * moduleSize)
                    && (double) Math.abs(moduleSize - (float) stateCount[4]) < (double) (maxDeviation * moduleSize);
        }

        return isFinder;
    }

    /**
     * Tests only the first three runs for 1:5:1, each within half a module; e.g. {2,10,2} gives
     * module 2 and matches exactly.
     */
    protected static boolean isCenterRatio(int[] stateCount) {
        int totalFinderWidth = 0;
        boolean isCenter = false;

        for (int i = 0; i < 3; ++i) {
            int count = stateCount[i];
            if (count == 0) {
                return isCenter;
            }

            totalFinderWidth += count;
        }

        if (totalFinderWidth >= 7) {
            float moduleSize = (float) totalFinderWidth / 7.0F;
            float maxDeviation = 0.5F;
            isCenter = (double) Math.abs(moduleSize - (float) stateCount[0]) < (double) (maxDeviation * moduleSize)
                    && (double) Math.abs(moduleSize * 5.0F - (float) stateCount[1]) < (double) (maxDeviation * moduleSize)
                    && (double) Math.abs(moduleSize - (float) stateCount[2]) < (double) (maxDeviation * moduleSize);
        }

        return isCenter;
    }

    protected final void clearStates(int[] stateCount) {
        for (int i = 0; i < stateCount.length; ++i) {
            stateCount[i] = 0;
        }
    }

    /**
     * Counts runs along the diagonal through (column py, row px), first toward lower indices for
     * runs 2, 1 and 0, then toward higher indices for runs 2, 3 and 4, and applies isFinderRatio;
     * the runs here have no caps.
     */
    private boolean isDiagonalMatch(int px, int py) {
        int unitlen = 1;
        boolean matches = false;
        int[] stateCount = this.getCrossCheckStates();
        int i;
        for (i = 0; px >= i && py >= i && this.image.get(py - i, px - i); ++i) {
            ++stateCount[2];
        }

        if (stateCount[2] != 0) {
            while (px >= i && py >= i && !this.image.get(py - i, px - i)) {
                ++stateCount[1];
                ++i;
            }

            if (stateCount[1] != 0) {
                while (px >= i && py >= i && this.image.get(py - i, px - i)) {
                    ++stateCount[0];
                    ++i;
                }

                if (stateCount[0] != 0) {
                    int maxI = this.image.getHeight();
                    int maxJ = this.image.getWidth();

                    // Run 2 continues past the center on the far side before run 3 begins.
                    while (px + unitlen < maxI && py + unitlen < maxJ && this.image.get(py + unitlen, px + unitlen)) {
                        ++stateCount[2];
                        ++unitlen;
                    }

                    while (px + unitlen < maxI && py + unitlen < maxJ && !this.image.get(py + unitlen, px + unitlen)) {
                        ++stateCount[3];
                        ++unitlen;
                    }

                    // An empty run 3 means no closing unset run was found, so the match fails
                    // early.
                    if (stateCount[3] == 0) {
                        return matches;
                    } else {
                        while (px + unitlen < maxI && py + unitlen < maxJ && this.image.get(py + unitlen, px + unitlen)) {
                            ++stateCount[4];
                            ++unitlen;
                        }

                        if (stateCount[4] != 0) {
                            matches = isFinderRatio(stateCount);
                        }

                        return matches;
                    }
                }
            }
        }

        return matches;
    }

    /**
     * The tolerant counterpart of crossCheckRow: it assumes the start row sits in the unset run
     * below run 2, counting run 3 on both sides of it.
     */
    private float crossCheckRowLoose(int startArmit, int count, int startMaxWidth, int stateCountTotalInitial) {
        int maxArmit;
        float result = Float.NaN;
        BitMatrix2 _barcodematrix = this.image;
        maxArmit = _barcodematrix.getHeight();

        int[] stateCount = this.getCrossCheckStates();
        if (!countStatesLeft(startArmit, count, startMaxWidth, stateCount)) {
            int i;
            for (i = startArmit + 1; i < maxArmit && !_barcodematrix.get(count, i) && stateCount[3] <= startMaxWidth; ++i) {
                ++stateCount[3];
            }

            if (i >= 0 && stateCount[3] <= startMaxWidth) {
                while (i < maxArmit && _barcodematrix.get(count, i)) {
                    ++stateCount[4];
                    ++i;
                }

                if (stateCount[4] <= startMaxWidth) {
                    int i1 = stateCount[0] + stateCount[1] + stateCount[2] + stateCount[3] + stateCount[4];
                    int unitArmit = stateCountTotalInitial * 2;
                    // The column total must be within 40% of the row total, e.g. 8 to 20 for a row
                    // total of 14, before the tolerant ratio is applied.
                    if (Math.abs(i1 - stateCountTotalInitial) * 5 < unitArmit && isFinderRatioTolerant(stateCount, true)) {
                        result = centerFromEnd(stateCount, i);
                    }
                }
            }
        }

        return result;
    }

    /**
     * Confirms a 1:5:1 window from a row scan by checking along its middle column, and on success
     * stores an alternative center sized at one-seventh of the three runs.
     */
    protected final boolean confirmVerticalCenter(int[] stateCount, int possibleLeftArmit, int possibleMinArmit) {
        int unitlen = stateCount[0] + stateCount[1] + stateCount[2];
        int armlength = unitlen / 2;
        // The center column is the end of run 2 minus half the span; e.g. an end of 46 and runs
        // {2,10,2} give 46-7 = 39.
        float count = (float) (possibleMinArmit - armlength);
        int centerJ = (int) count;
        float centerI = this.crossCheckRow(possibleLeftArmit, centerJ, stateCount[1], unitlen);
        if (Float.isNaN(centerI)) {
            // If the middle column fails, two columns offset by 2/5 of the wide run are tried; the
            // offset is integer-divided before the cast.
            centerI = this.searchVerticalRange(possibleLeftArmit, (int) (count - (float) (stateCount[1] * 2 / 5)), (int) ((float) (stateCount[1] * 2 / 5) + count), stateCount[1], unitlen);
            if (Float.isNaN(centerI) && DecoderFlags.tolerantMode) {
                centerI = this.crossCheckRowLoose(possibleLeftArmit, centerJ, stateCount[1], unitlen);
            }
        }

        // addAlternativeCenter always returns true, so the result here reflects only whether some
        // check found a row.
        return !Float.isNaN(centerI) ? this.addAlternativeCenter(false, centerI, count, unitlen / 7.0F) : false;
    }

    /**
     * The row counterpart of crossCheckVertical: it counts runs along row arm through column
     * startJ and returns the middle of run 2 as a column, or NaN.
     */
    private float crossCheckHorizontal(int startJ, int arm, int maxCount, int originalStateCountTotal, boolean tolerate) {
        float result = Float.NaN;
        BitMatrix2 barcodeMatrix = this.image;
        int maxJ = barcodeMatrix.getWidth();
        int[] stateCount = this.getCrossCheckStates();
        if (!countStatesDown(startJ, arm, maxCount, stateCount)) {
            int j;
            for (j = startJ + 1; j < maxJ && barcodeMatrix.get(j, arm); ++j) {
                ++stateCount[2];
            }

            if (j != maxJ) {
                while (j < maxJ && !barcodeMatrix.get(j, arm) && stateCount[3] < maxCount) {
                    ++stateCount[3];
                    ++j;
                }

                if (j != maxJ && stateCount[3] < maxCount) {
                    while (j < maxJ && barcodeMatrix.get(j, arm) && stateCount[4] < maxCount) {
                        ++stateCount[4];
                        ++j;
                    }

                    if (stateCount[4] < maxCount) {
                        int stateCountTotal2 = stateCount[0] + stateCount[1] + stateCount[2] + stateCount[3] + stateCount[4];
                        // This is the tightest total test: the row total must be within 20% of the
                        // original, e.g. 12 to 16 for 14.
                        if (Math.abs(stateCountTotal2 - originalStateCountTotal) * 5 < originalStateCountTotal && isFinderRatioTolerant(stateCount, tolerate)) {
                            result = centerFromEnd(stateCount, j);
                        }
                    }
                }
            }
        }

        return result;
    }

    /**
     * Builds a third center from two by turning the vector between them through a right angle;
     * which corner it builds depends on whether the pair is far apart along x, y or both.
     */
    private FinderPattern[] completeFromTwo() throws NotFoundException {
        FinderPattern fpA = possibleCenters.get(0);
        FinderPattern fpB = possibleCenters.get(1);

        // fA holds the two x values in ascending order, and fB holds the y values in the same
        // point order, so index 0 is always the left point.
        float[] fA = fpA.getX() < fpB.getX() ? new float[]{fpA.getX(), fpB.getX()} : new float[]{fpB.getX(), fpA.getX()};
        float[] fB = fpA.getX() < fpB.getX() ? new float[]{fpA.getY(), fpB.getY()} : new float[]{fpB.getY(), fpA.getY()};
        float ms = (fpA.getEstimatedModuleSize() + fpB.getEstimatedModuleSize()) / 2;
        // The threshold is about 9.33 module widths, since it equals 2*ms*7/1.5; e.g. ms=2 gives
        // 18.67.
        float threshold = (fpA.getEstimatedModuleSize() + fpB.getEstimatedModuleSize()) * 7 / 1.5f;
        // Pair spread along x: the point is placed beside the left point; e.g. (10,10) and (60,12)
        // give (10+10-12, 10+60-10) = (8, 60).
        if (Math.abs(fA[0] - fA[1]) > threshold && Math.abs(fB[0] - fB[1]) <= threshold) {
            float x = fA[0] + fB[0] - fB[1];
            float y = fB[0] + fA[1] - fA[0];
            FinderPattern fpC = new FinderPattern(x, y, ms, false, 0);
            possibleCenters.add(fpC);
        } else if (Math.abs(fA[0] - fA[1]) <= threshold && Math.abs(fB[0] - fB[1]) > threshold) {
            if (fA[0] < fA[1]) {
                float x = fA[1] + fB[0] - fB[1];
                float y = fB[1] + fA[1] - fA[0];
                FinderPattern fpC = new FinderPattern(x, y, ms, false, 0);
                possibleCenters.add(fpC);
            } else {
                float x = fA[0] + fB[1] - fB[0];
                float y = fB[0] + fA[0] - fA[1];
                FinderPattern fpC = new FinderPattern(x, y, ms, false, 0);
                possibleCenters.add(fpC);
            }
        } else if (Math.abs(fA[0] - fA[1]) > threshold && Math.abs(fB[0] - fB[1]) > threshold) {
            float x = (fA[0] + fA[1] + fB[1] - fB[0]) / 2;
            float y = (fB[0] + fB[1] + fA[0] - fA[1]) / 2;
            FinderPattern fpC = new FinderPattern(x, y, ms, false, 0);
            possibleCenters.add(fpC);
        }

        // When both spreads are within the threshold, no point is added and the size check throws.
        if (possibleCenters.size() == 3) {
            return new FinderPattern[]{possibleCenters.get(0), possibleCenters.get(1), possibleCenters.get(2)};
        } else {
            throw NotFoundException.getNotFoundInstance();
        }
    }

    /**
     * Despite its name, this walks left along a row: an uncapped set run 2, then runs 1 and 0
     * capped by maxCount; returns false on success.
     */
    private boolean countStatesDown(int px, int py, int maxCount, int[] stateCount) {
        int x;
        BitMatrix2 _barcodematrix = this.image;
        for (x = px; x >= 0 && _barcodematrix.get(x, py); --x) {
            ++stateCount[2];
        }

        if (x >= 0) {
            while (x >= 0 && !_barcodematrix.get(x, py) && stateCount[1] <= maxCount) {
                ++stateCount[1];
                --x;
            }

            if (x >= 0 && stateCount[1] <= maxCount) {
                while (x >= 0 && _barcodematrix.get(x, py) && stateCount[0] <= maxCount) {
                    ++stateCount[0];
                    --x;
                }

                if (stateCount[0] <= maxCount) {
                    return false;
                }
            }
        }

        return true;
    }

    private static double squaredDistance(FinderPattern a, FinderPattern b) {
        double dx = a.getX() - b.getX();
        double dy = a.getY() - b.getY();
        return dx * dx + dy * dy;
    }

    /**
     * Tries every triple of the list in ascending size order and keeps the one closest to a right
     * isosceles triangle, within an angle limit that tolerance loosens.
     */
    private FinderPattern[] findTriplet(boolean tolerance) throws NotFoundException {
        Collections.sort(possibleCenters, moduleSizeComparator);
        // A cosine limit of 0.4 allows about 66.4 to 113.6 degrees, and 0.25 allows about 75.5 to
        // 104.5.
        float minScore = tolerance ? 0.4F : 0.25f;
        double[] dist = new double[3];
        FinderPattern[] ret = new FinderPattern[3];
        double curScore = Double.MAX_VALUE;

        for (int s = 0; s < possibleCenters.size() - 2; ++s) {
            FinderPattern center = possibleCenters.get(s);
            float startSize = center.getEstimatedModuleSize();
            for (int m = s + 1; m < possibleCenters.size() - 1; ++m) {
                FinderPattern middle = possibleCenters.get(m);
                double mds = squaredDistance(center, middle);
                for (int e = m + 1; e < possibleCenters.size(); ++e) {
                    FinderPattern end = possibleCenters.get(e);
                    float curSize = end.getEstimatedModuleSize();
                    // The list is sorted ascending, so end holds the largest of the three sizes; a
                    // triple is skipped when it exceeds 1.4 times the smallest.
                    if (curSize > startSize * 1.4F) {
                        continue;
                    }

                    dist[0] = mds;
                    dist[1] = squaredDistance(middle, end);
                    dist[2] = squaredDistance(center, end);

                    Arrays.sort(dist);
                    double operator = Math.abs(dist[2] - 2.0 * dist[1]) + Math.abs(dist[2] - 2.0 * dist[0]);
                    double gridDis = (dist[0] + dist[1] - dist[2]) / (2.0 * Math.sqrt(dist[0]) * Math.sqrt(dist[1]));
                    if (operator < curScore && Math.abs(gridDis) < minScore) {
                        ret[0] = center;
                        ret[1] = middle;
                        ret[2] = end;
                        curScore = operator;
                    }
                }
            }
        }

        if (Double.MAX_VALUE != curScore) {
            return ret;
        }
        throw NotFoundException.getNotFoundInstance();
    }

    /**
     * Assumes the start row lies inside the unset run above run 2: it counts runs 1 and 0 upward,
     * then continues runs 1 to 4 downward, and returns the middle of run 2 as a row.
     */
    private float crossCheckRow(int startArmit, int count, int startMaxWidth, int stateCountTotalInitial) {
        int maxArmit;
        float result = Float.NaN;
        BitMatrix2 _barcodematrix = this.image;
        maxArmit = _barcodematrix.getHeight();
        int[] stateCount = this.getCrossCheckStates();
        if (!countStatesRight(startArmit, count, startMaxWidth, stateCount)) {
            int i;
            for (i = startArmit + 1;
                 i < maxArmit && !_barcodematrix.get(count, i) && stateCount[1] <= startMaxWidth; ++i) {
                ++stateCount[1];
            }

            if (i >= 0 && stateCount[1] <= startMaxWidth) {
                while (i < maxArmit && _barcodematrix.get(count, i)) {
                    ++stateCount[2];
                    ++i;
                }

                if (i != maxArmit) {
                    while (i < maxArmit && !_barcodematrix.get(count, i) && stateCount[3] < startMaxWidth) {
                        ++stateCount[3];
                        ++i;
                    }

                    if (i != maxArmit && stateCount[3] < startMaxWidth) {
                        while (i < maxArmit && _barcodematrix.get(count, i) && stateCount[4] < startMaxWidth) {
                            ++stateCount[4];
                            ++i;
                        }

                        if (stateCount[4] < startMaxWidth) {
                            int i1 = stateCount[0] + stateCount[1] + stateCount[2] + stateCount[3] + stateCount[4];
                            int unitArmit = stateCountTotalInitial * 2;
                            // The column total must be within 40% of the row total before the
                            // ratio test; tolerant mode then uses the looser one-module limits.
                            if (Math.abs(i1 - stateCountTotalInitial) * 5 < unitArmit) {
                                if (DecoderFlags.tolerantMode) {
                                    if (isFinderRatioTolerant(stateCount, true)) {
                                        result = centerFromEnd(stateCount, i);
                                    }
                                } else if (isFinderRatioTolerant(stateCount, false)) {
                                    result = centerFromEnd(stateCount, i);
                                }
                            }
                        }
                    }
                }
            }
        }

        return result;
    }

    /**
     * Looks for a vertical 1:5:1 through the start row in nearby columns and returns the row at
     * the middle of the wide unset run, or NaN.
     */
    private float searchVerticalRange(int possibleCorner, int minRange, int maxRange, int currentCount, int curStateCountTotal) {
        BitMatrix2 _barcodematrix = this.image;
        int maxArmit = _barcodematrix.getHeight();

        // With minRange below maxRange the stride equals their difference, so just the two end
        // columns are probed.
        for (int count = minRange; count <= maxRange; count += maxRange - minRange) {
            int[] stateCount = this.getCrossCheckStates();
            int i;
            for (i = possibleCorner;
                 i >= 0 && !_barcodematrix.get(count, i) && stateCount[1] <= currentCount; --i) {
                ++stateCount[1];
            }

            if (i >= 0 && !((double) stateCount[1] > (double) currentCount * 1.5D)) {
                while (i >= 0 && _barcodematrix.get(count, i) && stateCount[0] <= currentCount) {
                    ++stateCount[0];
                    --i;
                }

                // The upper set run may be no more than half the expected wide run.
                if (stateCount[0] <= currentCount / 2) {
                    int i1;
                    for (i1 = possibleCorner + 1;
                         i1 < maxArmit && !_barcodematrix.get(count, i1) && stateCount[1] <= currentCount;
                         ++i1) {
                        ++stateCount[1];
                    }

                    if (i1 >= 0 && !((double) stateCount[1] > (double) currentCount * 1.5D)) {
                        while (i1 < maxArmit && _barcodematrix.get(count, i1)) {
                            ++stateCount[2];
                            ++i1;
                        }

                        int i2 = stateCount[0] + stateCount[1] + stateCount[2];
                        int unitArmit = curStateCountTotal * 2;
                        if (Math.abs(i2 - curStateCountTotal) * 5 < unitArmit && isCenterRatio(stateCount)) {
                            // i1 is just past the lower set run, so subtracting that run and half
                            // the unset run gives the middle of the unset run.
                            return (float) (i1 - stateCount[1] / 2 - stateCount[2]);
                        }
                    }
                }
            }
        }

        return Float.NaN;
    }

    /**
     * Used when the strict path fails: it confirms the five-run window along its center column
     * alone, or in nearby columns, and stores an alternative center.
     */
    protected final boolean confirmHorizontalCenter(int[] stateCount, int possibleMinArmit, int possibleMaxArit) {
        int unitlen = stateCount[0] + stateCount[1] + stateCount[2] + stateCount[3] + stateCount[4];
        float count = centerFromEnd(stateCount, possibleMaxArit);
        float centerI = this.crossCheckVertical(possibleMinArmit, (int) count, stateCount[2], unitlen, false);
        if (Float.isNaN(centerI)) {
            // The probed columns span half the middle run plus half of the neighbouring unset run
            // on each side, with every half integer-divided.
            centerI = this.searchVerticalRange(possibleMinArmit, (int) (count - (float) (stateCount[2] / 2) - (float) (stateCount[1] / 2)), (int) ((float) (stateCount[2] / 2) + count + (float) (stateCount[3] / 2)), stateCount[1] + stateCount[2] + stateCount[3], unitlen);
        }

        return !Float.isNaN(centerI) ? this.addAlternativeCenter(false, centerI, count, unitlen / 7.0F) : false;
    }

    /**
     * Confirms a five-run window along its column, its row and its diagonal in turn, each step
     * refining the center found by the previous one.
     */
    private boolean handlePossibleCenter(int[] stateCount, int possibleTopArmit, int possibleMaxArit, boolean tolerate) {
        int stateCountTotal = stateCount[0] + stateCount[1] + stateCount[2] + stateCount[3] + stateCount[4];
        int centerArit = (int) centerFromEnd(stateCount, possibleMaxArit);
        float centerI = this.crossCheckVertical(possibleTopArmit, centerArit, stateCount[2], stateCountTotal, tolerate);
        if (!Float.isNaN(centerI)) {
            float estimatedModuleSize = (float) stateCountTotal / 7.0F;
            int centerJ = (int) centerI;
            float centerArit2 = this.crossCheckHorizontal(centerArit, centerJ, stateCount[2], stateCountTotal, tolerate);
            // The row check runs through the refined row, and the diagonal check runs through both
            // refined coordinates.
            if (!Float.isNaN(centerArit2) && isDiagonalMatch(centerJ, (int) centerArit2)) {
                // Tolerant hits always go to alternativeCenters, so strict candidates come only
                // from the non-tolerant ratio test.
                if (tolerate) {
                    return this.addAlternativeCenter(false, centerI, centerArit2, estimatedModuleSize);
                } else {
                    List<FinderPattern> centers = this.possibleCenters;
                    boolean found = false;

                    for (int i = 0; i < centers.size(); ++i) {
                        FinderPattern center = centers.get(i);
                        if (center.aboutEquals(estimatedModuleSize, centerI, centerArit2)) {
                            // A nearby strict center is merged through combineEstimate rather than
                            // added again, so repeated hits on one mark become a single entry.
                            centers.set(i, center.combineEstimate(centerI, centerArit2, estimatedModuleSize, true));
                            found = true;
                            break;
                        }
                    }

                    if (!found) {
                        // FinderPattern takes the column first and the row second.
                        FinderPattern point = new FinderPattern(centerArit2, centerI, estimatedModuleSize, true);
                        this.possibleCenters.add(point);
                        if (this.resultPointCallback != null) {
                            this.resultPointCallback.foundPossibleResultPoint(point);
                        }
                    }

                    return true;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Merges the point into a matching alternative center or appends it, and always returns true;
     * every shown caller passes found as false.
     */
    private boolean addAlternativeCenter(boolean found, float centerI, float centerArit2, float v) {
        List<FinderPattern> centers = this.alternativeCenters;

        for (int i = 0; i < centers.size(); ++i) {
            FinderPattern center = centers.get(i);
            if (center.aboutEquals(v, centerI, centerArit2)) {
                centers.set(i, center.combineEstimate(centerI, centerArit2, v, false));
                found = true;
                break;
            }
        }

        if (!found) {
            FinderPattern point = new FinderPattern(centerArit2, centerI, v, false);
            this.alternativeCenters.add(point);
            if (this.resultPointCallback != null) {
                this.resultPointCallback.foundPossibleResultPoint(point);
            }
        }

        return true;
    }

    /**
     * Sorts by ascending module size, which findTriplet relies on to treat the first center of a
     * triple as the smallest.
     */
    private static final class ModuleSizeComparator implements Comparator<FinderPattern>, Serializable {

        @Override
        public int compare(FinderPattern a, FinderPattern b) {
            float aModuleSize = a.getEstimatedModuleSize();
            float bModuleSize = b.getEstimatedModuleSize();
            return Float.compare(aModuleSize, bModuleSize);
        }
    }

    /**
     * Sorts by descending distance from averageSize, because it compares the second argument
     * before the first.
     */
    private final static class DistanceComparator implements Comparator<FinderPattern>, Serializable {

        private final float averageSize;

        private DistanceComparator(float av) {
            averageSize = av;
        }

        @Override
        public int compare(FinderPattern center1, FinderPattern center2) {
            float dA = Math.abs(center2.getEstimatedModuleSize() - averageSize);
            float dB = Math.abs(center1.getEstimatedModuleSize() - averageSize);
            return Float.compare(dA, dB);
        }
    }

    /**
     * Sorts by descending count first, then by ascending distance from averageSize.
     */
    private final static class CountThenDistanceComparator implements Comparator<FinderPattern>, Serializable {

        private final float averageSize;

        private CountThenDistanceComparator(float av) {
            averageSize = av;
        }

        @Override
        public int compare(FinderPattern center1, FinderPattern center2) {
            int count = Integer.compare(center2.getCount(), center1.getCount());
            return count != 0 ? count : Float.compare(Math.abs(center1.getEstimatedModuleSize() - averageSize), Math.abs(center2.getEstimatedModuleSize() - averageSize));
        }
    }
}

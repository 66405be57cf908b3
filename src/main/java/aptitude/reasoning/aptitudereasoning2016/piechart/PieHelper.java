package aptitude.reasoning.aptitudereasoning2016.piechart;

/**
 * One slice of a PieView, sized by its percent of the whole circle.
 */
public class PieHelper {

    /**
     * 0 to 100; PieView turns each percent into 3.6 degrees.
     */
    final int percent;

    public PieHelper(int percent) {
        this.percent = percent;
    }
}

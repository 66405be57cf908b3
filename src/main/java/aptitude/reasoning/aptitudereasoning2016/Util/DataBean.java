package aptitude.reasoning.aptitudereasoning2016.Util;

/**
 * One question with its four answers and the right one as a lower-case letter a to d.
 */
public class DataBean {

    /**
     * There are no setters, so a question does not change once it has been read.
     */
    private String question, ansOne, ansTwo, ansThree, ansFour, ans;

    /**
     * All six are strings, so swapped arguments still compile; pass them in column order.
     */
    public DataBean(String question, String ansOne, String ansTwo, String ansThree, String ansFour, String ans) {
        this.question = question;
        this.ansOne = ansOne;
        this.ansTwo = ansTwo;
        this.ansThree = ansThree;
        this.ansFour = ansFour;
        this.ans = ans;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnsOne() {
        return ansOne;
    }

    public String getAnsTwo() {
        return ansTwo;
    }

    public String getAnsThree() {
        return ansThree;
    }

    public String getAnsFour() {
        return ansFour;
    }

    public String getAns() {
        return ans;
    }
}

/*
 * Abstract base with ten public String fields and one int count. They stay null and zero until
 * assigned.
 */
package unnamed;

public abstract class TextRecord {
    public String textFour;
    public String textSix;
    public int countValue;
    public String textSeven;
    public String textNine;
    public String textThree;
    public String textFive;
    public String textEight;
    public String textOne;
    public String textTen;
    public String textTwo;
}

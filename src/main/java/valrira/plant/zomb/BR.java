package valrira.plant.zomb;

/**
 * Ids of the bound variables. 0 stands for all properties.
 */
public class BR {
    public static final int _all = 0;

    public static final int buttonHandler = 1;

    public static final int buttonText = 2;

    public static final int item = 3;
}

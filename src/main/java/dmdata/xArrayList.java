/*
 * A raw ArrayList that can also start filled with an object array's elements.
 */
package dmdata;

import java.util.ArrayList;
import java.util.Arrays;

public class xArrayList extends ArrayList {

    public xArrayList() {
        super();
    }

    public xArrayList(Object[] data) {
        super(Arrays.asList(data));
    }
}

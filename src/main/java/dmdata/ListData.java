package dmdata;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * One page of a list: the total count, the first index, the count on this page, the row data and
 * the column definitions.
 */
public class ListData implements Serializable {
    /*Total elements in this list Data
     */
    private int totalElements;
    /*First element index of this list
     */
    private int firstElementOfThisList;
    private boolean isEncode = true;

    /*The quantity of elements in this list Data
     */
    private int countOfElementsInthisList;
    /*Data of the current list
     */
    private Collection elementsInThisList;
    /*A collection of column definitions
     */
    private Collection elementsColsList;

    public ListData() {
        // DataManager.setLD casts both collections to xArrayList.
        setData(0,new ArrayList(),new ArrayList(),0,true);
    }

    public ListData(int count, Collection data , Collection col , int curCount,boolean isEncode) {
        setData(count,data,col,curCount,isEncode);
    }

    public Object clone()
    {
        // Shallow: the new object shares both collections. firstElementOfThisList is not copied;
        // nothing in this class assigns it, so it is always 0.
        return new ListData(totalElements,elementsInThisList,elementsColsList,countOfElementsInthisList,isEncode);
    }


    public Collection getColCollection() {
        return elementsColsList;
    }

    public int getCurrentCount() {
        // Returns the stored count, not the live size of the data collection.
        return countOfElementsInthisList;
    }

    public Collection getDataCollection() {
        return elementsInThisList;
    }

    public boolean getEncode() {
        return isEncode;
    }

    public int getFirstElementIndex() {
        return firstElementOfThisList;
    }

    public int getTotalCount() {
        return totalElements;
    }
    /**
     * setData
     *
     * @param count int
     * @param data Collection
     * @param col Collection
     * @param curCount int
     * @param isEncode boolean
     */
    public void setData(int count, Collection data , Collection col , int curCount,boolean isEncode) {
        totalElements = count;
        // References are stored as given, with no copying.
        elementsInThisList = data;
        elementsColsList = col;
        countOfElementsInthisList = curCount;
        this.isEncode = isEncode;
    }

    /**
     * setEncode
     *
     * @param isEncode boolean
     */
    public void setEncode(boolean isEncode) {
        this.isEncode = isEncode;
    }
}

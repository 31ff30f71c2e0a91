/*
 * One content entry, stored as a row of the Room table items and also read from JSON by Gson,
 * where the four text fields use the keys in their SerializedName annotations. It is Serializable
 * so that DF can carry it in a Bundle. The like flag is part of equals and hashCode, which the
 * adapter's diff relies on.
 */
package valrira.plant.zomb;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

@Entity(tableName = "items")
public class Item implements Serializable {
    /**
     * With autoGenerate, Room assigns a new id on insert when the field is 0, the value both
     * constructors leave it at.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private long id;

    /**
     * Gson fills this field from the JSON key as written, while Room uses the column name below.
     */
    @SerializedName("a14prt3")
    @ColumnInfo(name = "item_name")
    private String itemName;

    @SerializedName("a14prd4")
    @ColumnInfo(name = "item_description")
    private String itemDescription;

    @SerializedName("a14prf2")
    @ColumnInfo(name = "item_file_name")
    private String itemFileName;

    @SerializedName("a14pri1")
    @ColumnInfo(name = "item_img_name")
    private String itemImgName;

    /**
     * Room stores the boolean as 0 or 1, and the favourites query matches is_like = 1.
     */
    @ColumnInfo(name = "is_like")
    private boolean like;

    public Item(String itemName, String itemDescription, String itemFileName, String itemImgName) {
        this.itemName = itemName;
        this.itemDescription = itemDescription;
        this.itemFileName = itemFileName;
        this.itemImgName = itemImgName;
    }

    /**
     * Leaves the text fields null, id 0 and like false until they are set.
     */
    public Item() {
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemDescription(String itemDescription) {
        this.itemDescription = itemDescription;
    }

    public void setItemFileName(String itemFileName) {
        this.itemFileName = itemFileName;
    }

    public void setItemImgName(String itemImgName) {
        this.itemImgName = itemImgName;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemDescription() {
        return itemDescription;
    }

    public String getItemFileName() {
        return itemFileName;
    }

    public String getItemImgName() {
        return itemImgName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Item item = (Item) o;
        // All six fields must match. The text fields go through Objects.equals, so two nulls count
        // as equal.
        return id == item.id && like == item.like && Objects.equals(itemName, item.itemName) && Objects.equals(itemDescription, item.itemDescription) && Objects.equals(itemFileName, item.itemFileName) && Objects.equals(itemImgName, item.itemImgName);
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, so equal Items get equal hashes.
        return Objects.hash(id, itemName, itemDescription, itemFileName, itemImgName, like);
    }

    @Override
    public String toString() {
        // The like flag is left out of the text, so two Items that differ only in like print the
        // same.
        return "Item{" +
                "id=" + id +
                ", itemName='" + itemName + '\'' +
                ", itemDescription='" + itemDescription + '\'' +
                ", itemFileName='" + itemFileName + '\'' +
                ", itemImgName='" + itemImgName + '\'' +
                '}';
    }
}

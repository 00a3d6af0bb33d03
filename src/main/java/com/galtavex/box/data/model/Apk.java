/*
 * Holds one game entry as Gson reads it from JSON, as a data binding Observable and as an Android
 * Parcelable. Gson fills the fields through their @SerializedName keys, and the field initializer
 * sets up the listener registry before any setter runs. Each @Bindable getter has a setter that
 * stores the value and then calls notifyChange with the matching BR id, so bound views read that
 * getter again. Bundling goes out through writeToParcel and back in through CREATOR and the Parcel
 * constructor, which must read the same fields in the same order and with the same types as they
 * were written.
 */
package com.galtavex.box.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import com.galtavex.box.BR;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Apk implements Parcelable, Observable {

    /**
     * Counters such as this one arrive as JSON numbers; when the key is missing the int keeps its
     * default of 0.
     */
    @SerializedName(value = "comment_num")
    private int commentNum;
    @SerializedName(value = "create_account")
    private int createAccount;
    /**
     * Kept as a long and moved with writeLong/readLong, so its full width survives a Parcel round
     * trip.
     */
    @SerializedName(value = "create_time")
    private long createTime;
    @SerializedName(value = "download_url")
    private String downloadUrl;
    @SerializedName(value = "downloaded_num")
    private int downloadedNum;
    @SerializedName(value = "downloading_num")
    private int downloadingNum;
    @SerializedName(value = "features")
    private String features;
    @SerializedName(value = "gift_num")
    private int giftNum;
    @SerializedName(value = "hot")
    private int hot;
    @SerializedName(value = "icon")
    private String icon;
    @SerializedName(value = "id")
    private int id;
    @SerializedName(value = "install_num")
    private int installNum;
    @SerializedName(value = "introduce")
    private String introduce;
    @SerializedName(value = "name")
    private String name;
    @SerializedName(value = "package_name")
    private String packageName;
    @SerializedName(value = "rebate")
    private String rebate;
    /**
     * Holds the int under is_rebate, apart from the text in rebate; it is 0 when the key is
     * absent.
     */
    @SerializedName(value = "is_rebate")
    private int isRebate;
    @SerializedName(value = "recharge_ratio")
    private int rechargeRatio;
    @SerializedName(value = "recommend_thumb")
    private String recommendThumb;
    @SerializedName(value = "remark")
    private String remark;
    /**
     * A boxed Double, so a missing or null score stays null instead of 0.0, and
     * writeValue/readValue carry that null through a Parcel.
     */
    @SerializedName(value = "score")
    private Double score;
    @SerializedName(value = "final_score")
    private Double finalScore;
    @SerializedName(value = "screen")
    private String screen;
    @SerializedName(value = "size")
    private int size;
    @SerializedName(value = "slogan")
    private String slogan;
    @SerializedName(value = "sort")
    private int sort;
    @SerializedName(value = "status")
    private int status;
    @SerializedName(value = "thumbs")
    private String thumbs;
    @SerializedName(value = "transaction_num")
    private int transactionNum;
    @SerializedName(value = "types")
    @Deprecated
    private List<GameType> types;
    @SerializedName(value = "update_time")
    private long updateTime;
    /**
     * The field name differs from its JSON key; Gson goes by the annotation, but the getter name
     * sets the BR id, so renaming getLastBiTime changes the id that setLastBiTime must fire.
     */
    @SerializedName(value = "last_update_time")
    private long lastBiTime;
    @SerializedName(value = "version")
    @Deprecated
    private GameCategory version;
    @SerializedName(value = "version_code")
    private int versionCode;
    @SerializedName(value = "version_name")
    private String versionName;
    @SerializedName(value = "video_thumb")
    private String videoThumb;
    @SerializedName(value = "video_url")
    private String videoUrl;
    /**
     * The underscore is kept in the getter and setter names, so data binding exposes it as
     * BR.recommend_tag.
     */
    @SerializedName(value = "recommend_tag")
    private String recommend_tag;
    @SerializedName(value = "sign")
    private String sign;
    @SerializedName(value = "force_update")
    private int forceUpdate;
    @SerializedName(value = "collection")
    private int collection;
    /**
     * Holds the value of the JSON key share_url; getUri, setUri and BR.uri follow the field name,
     * not the key.
     */
    @SerializedName(value = "share_url")
    private String uri;
    @SerializedName(value = "comment_block_id")
    private int commentBlockId;
    /**
     * Filled from a JSON array of Category objects; in a Parcel it goes through writeList, which
     * writes each element with its own Parcelable data.
     */
    @SerializedName(value = "direct_category")
    private List<Category> directCategory;
    @SerializedName(value = "reference_category")
    private List<Category> referenceCategory;
    @SerializedName(value = "category_id")
    private int categoryId;
    @SerializedName(value = "recharge_discount")
    private int rechargeDiscount;
    @Expose
    private String source;

    /**
     * transient keeps Gson and Java serialization away from the listener registry; the initializer
     * runs in both constructors, and notifyChange recreates it if it is ever null.
     */
    protected transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    /**
     * Gson can build instances through this no-arg constructor, so field initializers such as the
     * registry run before the fields are filled.
     */
    public Apk() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, because a Parcel holds no field
     * names. Adding one writeInt before commentNum without a matching read here would give
     * commentNum that value and shift every later field onto its neighbour's data.
     */
    protected Apk(Parcel in) {
        commentNum = in.readInt();
        createAccount = in.readInt();
        createTime = in.readLong();
        downloadUrl = in.readString();
        downloadedNum = in.readInt();
        downloadingNum = in.readInt();
        features = in.readString();
        giftNum = in.readInt();
        hot = in.readInt();
        icon = in.readString();
        id = in.readInt();
        installNum = in.readInt();
        introduce = in.readString();
        name = in.readString();
        packageName = in.readString();
        rebate = in.readString();
        isRebate = in.readInt();
        rechargeRatio = in.readInt();
        recommendThumb = in.readString();
        remark = in.readString();
        // readValue returns null where writeValue wrote null, so an absent score or finalScore
        // comes back as null.
        score = (Double) in.readValue(Double.class.getClassLoader());
        finalScore = (Double) in.readValue(Double.class.getClassLoader());
        screen = in.readString();
        size = in.readInt();
        slogan = in.readString();
        sort = in.readInt();
        status = in.readInt();
        thumbs = in.readString();
        transactionNum = in.readInt();
        // Pairs with writeTypedList, which writes a count of -1 for a null list; that list comes
        // back as null here.
        types = in.createTypedArrayList(GameType.CREATOR);
        updateTime = in.readLong();
        lastBiTime = in.readLong();
        // Pairs with writeParcelable, which writes the class name first; the class loader lets the
        // Parcel find GameCategory, and a written null comes back as null.
        version = in.readParcelable(GameCategory.class.getClassLoader());
        versionCode = in.readInt();
        versionName = in.readString();
        videoThumb = in.readString();
        videoUrl = in.readString();
        recommend_tag = in.readString();
        sign = in.readString();
        forceUpdate = in.readInt();
        collection = in.readInt();
        uri = in.readString();
        commentBlockId = in.readInt();
        // readList appends into an existing list, so a new one is made first; a null list written
        // by writeList comes back as an empty list, not null.
        directCategory = new ArrayList<>();
        in.readList(directCategory, Category.class.getClassLoader());
        referenceCategory = new ArrayList<>();
        in.readList(referenceCategory, Category.class.getClassLoader());
        categoryId = in.readInt();
        rechargeDiscount = in.readInt();
        source = in.readString();
    }

    @Bindable
    public int getCommentNum() {
        return commentNum;
    }

    /**
     * Stores the value before notifying, so listeners that read getCommentNum see the new number;
     * every setter in the class follows this order with its own BR id.
     */
    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
        notifyChange(BR.commentNum);
    }

    @Bindable
    public int getCreateAccount() {
        return createAccount;
    }

    public void setCreateAccount(int createAccount) {
        this.createAccount = createAccount;
        notifyChange(BR.createAccount);
    }

    @Bindable
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
        notifyChange(BR.createTime);
    }

    @Bindable
    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        notifyChange(BR.downloadUrl);
    }

    @Bindable
    public int getDownloadedNum() {
        return downloadedNum;
    }

    public void setDownloadedNum(int downloadedNum) {
        this.downloadedNum = downloadedNum;
        notifyChange(BR.downloadedNum);
    }

    @Bindable
    public int getDownloadingNum() {
        return downloadingNum;
    }

    public void setDownloadingNum(int downloadingNum) {
        this.downloadingNum = downloadingNum;
        notifyChange(BR.downloadingNum);
    }

    @Bindable
    public String getFeatures() {
        return features;
    }

    public void setFeatures(String features) {
        this.features = features;
        notifyChange(BR.features);
    }

    @Bindable
    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
        notifyChange(BR.giftNum);
    }

    @Bindable
    public int getHot() {
        return hot;
    }

    public void setHot(int hot) {
        this.hot = hot;
        notifyChange(BR.hot);
    }

    @Bindable
    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
        notifyChange(BR.icon);
    }

    @Bindable
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
        notifyChange(BR.id);
    }

    @Bindable
    public int getInstallNum() {
        return installNum;
    }

    public void setInstallNum(int installNum) {
        this.installNum = installNum;
        notifyChange(BR.installNum);
    }

    @Bindable
    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
        notifyChange(BR.introduce);
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyChange(BR.name);
    }

    @Bindable
    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
        notifyChange(BR.packageName);
    }

    @Bindable
    public String getRebate() {
        return rebate;
    }

    public void setRebate(String rebate) {
        this.rebate = rebate;
        notifyChange(BR.rebate);
    }

    @Bindable
    public int getRechargeRatio() {
        return rechargeRatio;
    }

    public void setRechargeRatio(int rechargeRatio) {
        this.rechargeRatio = rechargeRatio;
        notifyChange(BR.rechargeRatio);
    }

    @Bindable
    public String getRecommendThumb() {
        return recommendThumb;
    }

    public void setRecommendThumb(String recommendThumb) {
        this.recommendThumb = recommendThumb;
        notifyChange(BR.recommendThumb);
    }

    @Bindable
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
        notifyChange(BR.remark);
    }

    @Bindable
    public Double getScore() {
        return score;
    }

    /**
     * Accepts null, and bound views then read null back from getScore.
     */
    public void setScore(Double score) {
        this.score = score;
        notifyChange(BR.score);
    }

    @Bindable
    public String getScreen() {
        return screen;
    }

    public void setScreen(String screen) {
        this.screen = screen;
        notifyChange(BR.screen);
    }

    @Bindable
    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
        notifyChange(BR.size);
    }

    @Bindable
    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
        notifyChange(BR.slogan);
    }

    @Bindable
    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
        notifyChange(BR.sort);
    }

    @Bindable
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
        notifyChange(BR.status);
    }

    @Bindable
    public String getThumbs() {
        return thumbs;
    }

    public void setThumbs(String thumbs) {
        this.thumbs = thumbs;
        notifyChange(BR.thumbs);
    }

    @Bindable
    public int getTransactionNum() {
        return transactionNum;
    }

    public void setTransactionNum(int transactionNum) {
        this.transactionNum = transactionNum;
        notifyChange(BR.transactionNum);
    }

    /**
     * Returns the stored list itself, so changes made through it bypass notifyChange and bound
     * views are not told.
     */
    @Bindable
    public List<GameType> getTypes() {
        return types;
    }

    public void setTypes(List<GameType> types) {
        this.types = types;
        notifyChange(BR.types);
    }

    @Bindable
    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
        notifyChange(BR.updateTime);
    }

    @Bindable
    public long getLastBiTime() {
        return lastBiTime;
    }

    public void setLastBiTime(int lastBiTime) {
        this.lastBiTime = lastBiTime;
        notifyChange(BR.lastBiTime);
    }

    @Bindable
    public GameCategory getVersion() {
        return version;
    }

    public void setVersion(GameCategory version) {
        this.version = version;
        notifyChange(BR.version);
    }

    @Bindable
    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
        notifyChange(BR.versionCode);
    }

    @Bindable
    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
        notifyChange(BR.versionName);
    }

    @Bindable
    public String getVideoThumb() {
        return videoThumb;
    }

    public void setVideoThumb(String videoThumb) {
        this.videoThumb = videoThumb;
        notifyChange(BR.videoThumb);
    }

    @Bindable
    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
        notifyChange(BR.videoUrl);
    }

    @Bindable
    public String getRecommend_tag() {
        return recommend_tag;
    }

    public void setRecommend_tag(String recommend_tag) {
        this.recommend_tag = recommend_tag;
        notifyChange(BR.recommend_tag);
    }

    @Bindable
    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
        notifyChange(BR.sign);
    }

    @Bindable
    public int getIsRebate() {
        return isRebate;
    }

    public void setIsRebate(int isRebate) {
        this.isRebate = isRebate;
        notifyChange(BR.isRebate);
    }

    @Bindable
    public int getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
        notifyChange(BR.forceUpdate);
    }

    // propertyId is a data binding BR field id
    synchronized public void notifyChange(int propertyId) {
        // Recreates the registry when it is null, so notifying never throws on an instance whose
        // field initializer did not run; as the method is public, other code can also pass a BR id
        // to refresh a view without changing any value.
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.notifyChange(this, propertyId);
    }

    /**
     * synchronized on this instance, like notifyChange, so creating the registry and adding a
     * listener cannot interleave with a notification on another thread.
     */
    @Override
    synchronized public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.add(callback);
    }

    @Override
    synchronized public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        // With no registry no listener was ever added, so there is nothing to remove and no
        // registry needs creating.
        if (propertyChangeRegistry != null) {
            propertyChangeRegistry.remove(callback);
        }
    }

    @Bindable
    public int getCollection() {
        return collection;
    }

    public void setCollection(int collection) {
        this.collection = collection;
        notifyChange(BR.collection);
    }

    /**
     * Boxed like score, so null means no final score was sent.
     */
    @Bindable
    public Double getFinalScore() {
        return finalScore;
    }

    public void setFinalScore(Double finalScore) {
        this.finalScore = finalScore;
        notifyChange(BR.finalScore);
    }

    @Bindable
    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
        notifyChange(BR.uri);
    }

    @Bindable
    public int getCommentBlockId() {
        return commentBlockId;
    }

    public void setCommentBlockId(int commentBlockId) {
        this.commentBlockId = commentBlockId;
        notifyChange(BR.commentBlockId);
    }

    /**
     * Like getTypes, hands out the live list, so edits to it fire no change event.
     */
    @Bindable
    public List<Category> getDirectCategory() {
        return directCategory;
    }

    public void setDirectCategory(List<Category> directCategory) {
        this.directCategory = directCategory;
        notifyChange(BR.directCategory);
    }

    @Bindable
    public List<Category> getReferenceCategory() {
        return referenceCategory;
    }

    public void setReferenceCategory(List<Category> referenceCategory) {
        this.referenceCategory = referenceCategory;
        notifyChange(BR.referenceCategory);
    }

    @Bindable
    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
        notifyChange(BR.categoryId);
    }

    @Bindable
    public int getRechargeDiscount() {
        return rechargeDiscount;
    }

    public void setRechargeDiscount(int rechargeDiscount) {
        this.rechargeDiscount = rechargeDiscount;
        notifyChange(BR.rechargeDiscount);
    }

    @Bindable
    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
        notifyChange(BR.source);
    }

    /**
     * The Android framework reads this static field by name to rebuild Apk objects from a Parcel;
     * newArray supports reading typed arrays of them.
     */
    public static final Creator<Apk> CREATOR = new Creator<Apk>() {
        @Override
        public Apk createFromParcel(Parcel in) {
            return new Apk(in);
        }

        @Override
        public Apk[] newArray(int size) {
            return new Apk[size];
        }
    };

    /**
     * 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field except the listener registry, so listeners never cross the Parcel and a
     * rebuilt Apk starts with an empty registry; the order here is the contract the Parcel
     * constructor reads against.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(commentNum);
        dest.writeInt(createAccount);
        dest.writeLong(createTime);
        dest.writeString(downloadUrl);
        dest.writeInt(downloadedNum);
        dest.writeInt(downloadingNum);
        dest.writeString(features);
        dest.writeInt(giftNum);
        dest.writeInt(hot);
        dest.writeString(icon);
        dest.writeInt(id);
        dest.writeInt(installNum);
        dest.writeString(introduce);
        dest.writeString(name);
        dest.writeString(packageName);
        dest.writeString(rebate);
        dest.writeInt(isRebate);
        dest.writeInt(rechargeRatio);
        dest.writeString(recommendThumb);
        dest.writeString(remark);
        // writeValue writes a type tag ahead of the number, which lets a null Double through where
        // writeDouble could not.
        dest.writeValue(score);
        dest.writeValue(finalScore);
        dest.writeString(screen);
        dest.writeInt(size);
        dest.writeString(slogan);
        dest.writeInt(sort);
        dest.writeInt(status);
        dest.writeString(thumbs);
        dest.writeInt(transactionNum);
        // Writes the count and then each GameType through its own writeToParcel, or -1 for a null
        // list.
        dest.writeTypedList(types);
        dest.writeLong(updateTime);
        dest.writeLong(lastBiTime);
        dest.writeParcelable(version, flags);
        dest.writeInt(versionCode);
        dest.writeString(versionName);
        dest.writeString(videoThumb);
        dest.writeString(videoUrl);
        dest.writeString(recommend_tag);
        dest.writeString(sign);
        dest.writeInt(forceUpdate);
        dest.writeInt(collection);
        dest.writeString(uri);
        dest.writeInt(commentBlockId);
        // The two category lists are written one after the other; the constructor reads them back
        // into fresh lists in the same order.
        dest.writeList(directCategory);
        dest.writeList(referenceCategory);
        dest.writeInt(categoryId);
        dest.writeInt(rechargeDiscount);
        dest.writeString(source);
    }

}

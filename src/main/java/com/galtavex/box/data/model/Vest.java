/*
 * Pairs a game with a subject and a type string, and makes both Vest and the nested VestSubject
 * Parcelable. Vest's own fields have no @SerializedName, so Gson uses its naming policy, by
 * default game, subject and type, while VestSubject maps name and games explicitly. Parceling
 * nests: Vest writes game and subject as Parcelables, and VestSubject writes its games as a typed
 * list that DlApk.CREATOR rebuilds.
 */
package com.galtavex.box.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.galtavex.box.data.download.DlApk;

import java.util.List;

public class Vest implements Parcelable {
    private DlApk game;
    private VestSubject subject;
    private String type;

    public DlApk getGame() {
        return game;
    }

    public void setGame(DlApk game) {
        this.game = game;
    }

    public VestSubject getSubject() {
        return subject;
    }

    public void setSubject(VestSubject subject) {
        this.subject = subject;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name before the object's data, and readParcelable
        // resolves that name with the loader it is given. A null game or subject writes a null
        // name and reads back as null.
        dest.writeParcelable(this.game, flags);
        dest.writeParcelable(this.subject, flags);
        dest.writeString(this.type);
    }

    public Vest() {
    }

    protected Vest(Parcel in) {
        // Reads game, subject, then type, in the write order. Each class loader must be able to
        // load the class name that was written.
        this.game = in.readParcelable(DlApk.class.getClassLoader());
        this.subject = in.readParcelable(VestSubject.class.getClassLoader());
        this.type = in.readString();
    }

    public static final Creator<Vest> CREATOR = new Creator<Vest>() {
        @Override
        public Vest createFromParcel(Parcel source) {
            return new Vest(source);
        }

        @Override
        public Vest[] newArray(int size) {
            return new Vest[size];
        }
    };

    /**
     * Holds a name and a list of DlApk games; it is parceled inside Vest through the CREATOR
     * below.
     */
    public static class VestSubject implements Parcelable {
        @SerializedName("name")
        private String name;
        @SerializedName("games")
        private List<DlApk> games;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<DlApk> getGames() {
            return games;
        }

        public void setGames(List<DlApk> games) {
            this.games = games;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            // writeTypedList writes the count and then each element without its class name, so the
            // reader must supply DlApk.CREATOR. A null list is written as a count of -1.
            dest.writeTypedList(games);
        }

        public VestSubject() {
        }

        protected VestSubject(Parcel in) {
            this.name = in.readString();
            // createTypedArrayList returns null for a -1 count, so a null games list stays null
            // after the round trip.
            this.games = in.createTypedArrayList(DlApk.CREATOR);
        }

        public static final Creator<VestSubject> CREATOR = new Creator<VestSubject>() {
            @Override
            public VestSubject createFromParcel(Parcel source) {
                return new VestSubject(source);
            }

            @Override
            public VestSubject[] newArray(int size) {
                return new VestSubject[size];
            }
        };
    }
}

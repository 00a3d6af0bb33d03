/*
 * Keeps the saved login accounts in one shared in-memory list and mirrors it to an encrypted JSON
 * file in external storage. loadAccounts fills the list on a background thread by reading,
 * decrypting and parsing the file. addAccount and removeAccount change the list, then serialize,
 * encrypt and rewrite the whole file. Readers get accounts filtered by type and sorted newest
 * first, or look one up by user name. Account equality is by user name and type, which is what
 * lets addAccount replace an existing entry.
 */
package com.galtavex.box.data.account;

import android.Manifest;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;

import androidx.core.app.ActivityCompat;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.peldevia.common.util.AppContext;
import com.peldevia.common.util.CollectionUtils;
import com.peldevia.common.util.CryptoUtils;
import com.peldevia.common.util.FileUtils;
import com.peldevia.common.util.Logger;
import com.peldevia.common.util.SignatureUtils;
import com.peldevia.common.util.StreamUtils;
import com.peldevia.module.base.config.AppConfig;

import java.io.File;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AccountStore {
    /**
     * Created on the first getInstance call and reused by every later call.
     */
    private static AccountStore instance;
    /**
     * Null until loadAccounts finishes or addAccount runs. It is kept in insertion order; sorting
     * happens only on filtered copies.
     */
    private List<Account> accounts;
    /**
     * Guards the accounts reference for the filtered getters, getAccounts and the background load.
     */
    private final Object lock = new Object();

    private AccountStore() { }

    public static AccountStore getInstance(){
        if (instance == null) {
            instance = new AccountStore();
        }
        return instance;
    }

    /**
     * Account implements raw Comparable, so sorting the list is an unchecked call.
     */
    @SuppressWarnings("unchecked")
    private List<Account> filterByType(String type) {
        if (accounts != null) {
            ArrayList<Account> newAccounts = new ArrayList<>();
            for (Account account : accounts) {
                if (type.equals(account.type)) {
                    newAccounts.add(account);
                }
            }
            Collections.sort(newAccounts);
            return newAccounts;
        }
        return null;
    }

    public final List<Account> getPhoneAccounts() {
        synchronized (lock) {
            // Type "1" is what createPhoneAccount sets.
            return filterByType("1");
        }
    }

    public final List<Account> getThirdPartyAccounts() {
        synchronized (lock) {
            // Type "2" is what createThirdPartyAccount sets.
            return filterByType("2");
        }
    }

    public final Account findAccount(String userName) {
        if (TextUtils.isEmpty(userName)) {
            return null;
        }
        // Searches the full unsorted list across both types and returns the first name match. A
        // phone and a third-party account with the same name therefore resolve to whichever sits
        // earlier in insertion order.
        List<Account> accounts = getAccounts();
        if (!CollectionUtils.isEmpty(accounts)) {
            for (Account account : accounts) {
                if (userName.equals(account.userName)) {
                    return account;
                }
            }
        }

        return null;
    }

    /**
     * Returns the live list itself, not a copy; the lock only makes the reference read consistent
     * with the loader.
     */
    private List<Account> getAccounts() {
        synchronized (lock) {
            return accounts;
        }
    }

    public final void loadAccounts() {

        // Permission is checked on the calling thread; without it nothing is loaded and accounts
        // stays as it was.
        final boolean hasPermission = hasStoragePermission();
        Logger.log("AccountStore", "Check have store permission | "+hasPermission);

        // The unbraced if governs the whole new Thread(...).start() statement.
        if (hasPermission)
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File storeFile = getStoreFile();
                // A missing or zero-length file is skipped, leaving accounts unchanged.
                if (storeFile.exists() && storeFile.length()>0) {
                    try {
                        // The file read, decryption and parsing all run inside the lock, so
                        // readers block until the list reference is replaced as a whole. Any
                        // accounts added in memory earlier are replaced by the file's contents.
                        synchronized (lock) {
                            accounts = new Gson().fromJson(
                                    CryptoUtils.decrypt(
                                            StreamUtils.readAll(
                                                    FileUtils.openInputStream(storeFile)
                                            ),
                                            ""
                                    ),
                                    new TypeToken<List<Account>>(){}.getType()
                            );
                            Logger.log("AccountStore", "Store size "+ accounts.size());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * True only when READ_EXTERNAL_STORAGE is granted to the app context and the primary external
     * storage is emulated. Both loading and saving after addAccount depend on it.
     */
    private static boolean hasStoragePermission() {
        return android.content.pm.PackageManager.PERMISSION_GRANTED == ActivityCompat.checkSelfPermission(
                AppContext.context,
                Manifest.permission.READ_EXTERNAL_STORAGE
        ) && Environment.isExternalStorageEmulated();
    }

    private static File getStoreFile() {
        String sAppFileRootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        File appDir = new File(sAppFileRootPath, "acme");
        // Creates the app directory directly under the external storage root if it is absent;
        // mkdir makes one level only.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // Dev and prod configurations use separate file names, so their stored accounts never mix.
        return new File(appDir, AppConfig.isDev() ? "kw.store.dev"  : "kw.store.prod");
    }

    /**
     * Serializes the whole list to JSON, encrypts it and writes the result's default-charset bytes
     * to the store file. A null encryption result writes nothing. Returns true unless an exception
     * is thrown.
     */
    private boolean saveAccounts(List<Account> accounts, String template) throws Exception {
        String encryptedData = CryptoUtils.encrypt(new Gson().toJson(accounts), template);

        if (encryptedData != null) {
            File file = getStoreFile();
            FileUtils.writeBytes(encryptedData.getBytes(), file, false);
        }
        return true;
    }

    /**
     * Saved login entry. The SerializedName keys are the JSON field names in the store file, so
     * fields can be renamed freely. Changing a key would leave that field empty when reading
     * existing files.
     */
    public static final class Account implements Comparable {

        @SerializedName("type")
        String type;
        @SerializedName("uName")
        String userName;
        @SerializedName("uSign")
        String sign;
        @SerializedName("lastLoginGame")
        String lastLoginGame;
        /**
         * Millisecond timestamp set by the factories; the only sort key compareTo uses.
         */
        @SerializedName("updateTime")
        long updateTime;

        // Newest accounts sort first
        @Override
        public final int compareTo(Object o) {
            // Example: this at 100 and other at 200 returns 1, placing this after the newer one. A
            // null argument returns -1.
            if (o!=null) {
                Account account = (Account) o;
                if (account.updateTime > updateTime) {
                    return 1;
                }
                if (account.updateTime == updateTime) {
                    return 0;
                }
            }
            return -1;
        }

        /**
         * Creates a type "1" entry stamped with the current time and with no sign.
         */
        public static Account createPhoneAccount(String userName,
                                                 String lastLoginGame) {
            Account account = new Account();
            account.type = "1";
            account.userName = userName;
            account.updateTime = System.currentTimeMillis();
            account.lastLoginGame = lastLoginGame;
            return account;
        }

        /**
         * Same as createPhoneAccount but with type "2" and a sign.
         */
        public static Account createThirdPartyAccount(String userName,
                                                      String sign,
                                                      String lastLoginGame) {
            Account account = new Account();
            account.type = "2";
            account.userName = userName;
            account.sign = sign;
            account.updateTime = System.currentTimeMillis();
            account.lastLoginGame = lastLoginGame;
            return account;
        }

        public final String getType() {
            return type;
        }

        public final String getUserName() {
            return userName;
        }

        public final String getSign() {
            return sign;
        }

        public final String getLastLoginGame() {
            return lastLoginGame;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Account account = (Account) o;

            // Only user name and type decide equality; sign, game and time are ignored. A fresh
            // entry for the same user therefore replaces the old one in addAccount.
            return SignatureUtils.isEqual(userName, account.userName)
                    && SignatureUtils.isEqual(type, account.type);
        }

        @Override
        public final int hashCode() {
            // Agrees with equals when name and type are both set; with either null it falls back
            // to identity hashing.
            if (userName != null && type != null) {
                return userName.hashCode() + type.hashCode();
            }
            return super.hashCode();
        }

        @Override
        public final String toString() {
            return "KwAccount{" +
                    "type='" + type + '\'' +
                    ", uName='" + userName + '\'' +
                    ", uSign='" + sign + '\'' +
                    ", lastLoginGame='" + lastLoginGame + '\'' +
                    ", updateTime=" + updateTime +
                    '}';
        }
    }

    /**
     * Removes any equal entry first, then appends, so a repeated login moves that user to the end
     * with its new fields. The list is written to disk only when storage permission is granted.
     */
    public final void addAccount(Account account) {
        if (accounts == null) {
            accounts = new ArrayList<>();
        } else {
            accounts.remove(account);
        }

        accounts.add(account);

        if (hasStoragePermission()) {
            persistAccounts();
        }
    }

    /**
     * Rewrites the store file whenever a list exists, even if the account was not in it.
     */
    public final void removeAccount(Account account) {
        if (accounts != null) {
            accounts.remove(account);
            persistAccounts();
        }
    }

    /**
     * Failures are printed, and the in-memory list stays changed either way.
     */
    private void persistAccounts() {
        if (accounts != null) {
            try {
                saveAccounts(accounts, "");
                Logger.log("AccountStore", "保存用户数据-成功\n"+accounts.size());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hashes the UTF-8 bytes of data with SHA-1 and Base64-encodes the 20-byte digest without line
     * breaks. That gives 28 characters ending in one '=' of padding.
     */
    public static String sha1(String data) {
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        byte[] bytes = data.getBytes(Charset.forName("UTF-8"));
        messageDigest.update(bytes, 0, bytes.length);
        byte[] sha1Bytes = messageDigest.digest(); // 保存Hash计算结果
        return new String(Base64.encode(sha1Bytes, Base64.NO_WRAP));
    }
}

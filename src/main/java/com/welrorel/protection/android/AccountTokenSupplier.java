/*
 * Builds a device token from the accounts that AccountManager reports. get() maps each account to
 * its name and type through nameAndType, flattens those pairs into one sequence of strings,
 * gathers them into a sorted set and returns the encoded MD5 digest of that set. Instances come
 * only from create, since the constructor is private. The static seed and phase counters are
 * shared by every instance and rewritten on each call to create, nameAndType and get.
 */
package com.welrorel.protection.android;

import android.accounts.Account;
import android.accounts.AccountManager;

import com.welrorel.protection.encoding.ByteEncoding;
import com.welrorel.protection.functional.Function;
import com.welrorel.protection.functional.FlatteningIterable;
import com.welrorel.protection.functional.MappingIterable;
import com.welrorel.protection.functional.FlatteningIterable;
import com.welrorel.protection.functional.MappingIterable;
import com.welrorel.protection.functional.Supplier;
import com.welrorel.protection.digest.HashAlgorithm;
import com.welrorel.protection.config.ProtectionConfig;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * A {@link Supplier} implementation that hashes
 * the sorted names and types of the accounts on a device/emulator.
 */
final class AccountTokenSupplier implements Supplier {
    /**
     * Read again on each get(), so the token follows the accounts present at call time rather than
     * at construction.
     */
    private final AccountManager accountManager;
    // State for the opaque counter arithmetic.
    private static int seed = 1, phase;

    /**
     * Factory method to construct this object.
     *
     * @param accountManager The account manager to read the accounts from.
     * @return A token supplier.
     */
    static Supplier<String> create(AccountManager accountManager) {
        AccountTokenSupplier supplier = new AccountTokenSupplier(accountManager);
        int i = phase;
        int i1 = i & 7;
        seed = (i1 - ~-(-(i ^ 7 | i1)) - 1) % 128;
        return supplier;
    }

    private AccountTokenSupplier(AccountManager accountManager) {
        this.accountManager = accountManager;
    }

    /**
     * Returns the account's name and type, each replaced by an empty string when missing.
     */
    private static List nameAndType(Account account) {
        phase = (seed + 83) % 128;
        String[] fields = new String[2];
        String name = account.name;
        String type = "";
        // The ternary gives 36 only when name is null, so this branch runs exactly for a missing
        // name, which is then stored as an empty string.
        if ((name != null ? 4 : 36) != 4) {
            seed = (phase + 7) % 128;
            name = "";
        } else {
            int i = phase;
            seed = (i + 47) % 128;
            int i1 = (i ^ 0x6b | i & 0x6b) << 1;
            int i2 = -(i & ~0x6b | ~i & 0x6b);
            seed = ((i1 ^ i2) + ((i2 & i1) << 1)) % 128;
        }
        fields[0] = name;
        String accountType = account.type;
        if (accountType != null) {
            int i = seed;
            int i1 = i & 0x4f;
            int i2 = -(-(i ^ 0x4f | i1));
            int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
            int i4 = i3 % 128;
            phase = i4;
            if (i3 % 2 != 0) {
                throw null;
            }
            i4 += 115;
            seed = i4 % 128;
            type = accountType;
        } else {
            int i = seed;
            phase = (((i ^ 0x11 | i & 0x11) << 1) - ~-(i & ~0x11 | ~i & 0x11) - 1) % 128;
        }
        fields[1] = type;
        // The list is backed by fields and holds the name first, then the type; that order is lost
        // once get() merges every string into a sorted set.
        List list = Arrays.asList(fields);
        int i = seed;
        int i1 = i & 0x35;
        int i2 = (i ^ 0x35 | i1) << 1;
        int i3 = -((i | 0x35) & ~i1);
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        phase = i4 % 128;
        if (i4 % 2 != 0) {
            int length = 98 / 0;
        }
        return list;
    }

    @Override
    public final Object get() {
        Function<Account, Iterable> toNameAndType;
        Account[] accounts;
        Account[] noAccounts;
        int i = phase;
        int i2 = (i & ~9 | ~i & 9) + ((i & 9) << 1);
        seed = i2 % 128;
        if (i2 % 2 == 0) {
            // Both branches assign the same three values, so the counter parity has no effect on
            // which accounts are read.
            toNameAndType = AccountTokenSupplier::nameAndType;
            accounts = accountManager.getAccounts();
            noAccounts = new Account[0];
        } else {
            toNameAndType = AccountTokenSupplier::nameAndType;
            accounts = accountManager.getAccounts();
            noAccounts = new Account[0];
        }
        if (accounts != null) {
            int i3 = seed;
            int i4 = i3 & 0x2d;
            int i5 = i3 ^ 0x2d | i4;
            int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
            phase = i6 % 128;
            if (i6 % 2 != 0) {
                int length = 85 / 0;
            }
        } else {
            // A null array from getAccounts is replaced by the empty one, so the token is then the
            // digest of an empty set.
            int i3 = seed;
            int i4 = (i3 & 0x54) + (i3 | 0x54);
            phase = (~i4 + (i4 << 1)) % 128;
            accounts = noAccounts;
        }
        // Each account yields two strings, so n accounts give 2n strings in one flat sequence,
        // with no marker of which account or field each came from.
        Iterable blockingGetToken = FlatteningIterable.flatten((Iterable) MappingIterable.ofValues(toNameAndType, accounts));
        HashAlgorithm hashHolder = HashAlgorithm.MD5;
        // The TreeSet sorts in natural string order and drops duplicates, so the token does not
        // depend on the order getAccounts returns. For accounts ("a@x", "t") and ("b@x", "t") it
        // holds {"a@x", "b@x", "t"}, and an account whose name equals another account's type adds
        // nothing new.
        Set treeSet = new TreeSet<>();
        Iterator it = blockingGetToken.iterator();
        int i7 = phase;
        seed = ((i7 ^ 0x36) + ((i7 & 0x36) << 1) - 1) % 128;
        while (it.hasNext()) {
            int i8 = seed;
            int i9 = i8 | 0x55;
            int i10 = (i9 << 1) - (~(i8 & 0x55) & i9);
            phase = i10 % 128;
            if (i10 % 2 != 0) {
                treeSet.add((Comparable) it.next());
                throw null;
            }
            treeSet.add((Comparable) it.next());
        }
        // digestStrings hashes the whole set with MD5, and ByteEncoding turns the digest bytes
        // into the returned string.
        String MD5 = ByteEncoding.encode(ProtectionConfig.digestStrings(hashHolder, treeSet));
        seed = (phase + 101) % 128;
        return MD5;
    }
}

/*
 * Records a file's name, last-modified time and length once, at construction, together with a
 * profile id string, and exposes them through short-named getters. The constructor stores its
 * first argument as the profile id and describes its second argument as the file itself. Two
 * static helpers derive a profile id from a file's parent directory and build an id from a path.
 */
package com.netflix.mediaclient.util.c;

import androidx.annotation.Nullable;

import com.netflix.mediaclient.util.AuthFailureError;
import com.netflix.mediaclient.util.EventSender;

import java.io.File;

public final class FileSystemEntryImpl implements values.valueOf {
    private final String mFileName;
    private final long mLastModified;
    private final long mSizeInBytes;
    private String mProfileId;

    /**
     * The File is read only here. For a missing file, java.io.File reports 0 for both lastModified
     * and length.
     */
    public FileSystemEntryImpl(final String rootDirHash, final File rootDir) {
        this.mFileName = rootDir.getName();
        this.mLastModified = rootDir.lastModified();
        this.mSizeInBytes = rootDir.length();
        this.mProfileId = rootDirHash;
    }

    @Override
    public final long AuthFailureError() {
        return this.mLastModified;
    }

    @Override
    public final String JSONException() {
        return this.mFileName;
    }

    @Override
    public final String NetworkError() {
        return this.mProfileId;
    }

    @Override
    public final long values() {
        return this.mSizeInBytes;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("FileSystemEntryImpl{");
        sb.append("mFileName='").append(this.mFileName).append('\'');
        // The empty append leaves the last-modified value directly after the closing quote of the
        // file name, with no label.
        sb.append("");
        sb.append(this.mLastModified);
        sb.append(", mSizeInBytes=").append(this.mSizeInBytes);
        sb.append(", mProfileId='").append(this.mProfileId).append('\'');
        sb.append('}');
        return sb.toString();
    }

    // The profile id is taken from the parent directory name, unless the file lies directly in the root directory.
    public static String profileIdOf(final File rootDir, final File file) {
        // The result stays null when the file has no parent, or when the parent's name equals the
        // root's name. Only names are compared, not full paths. It also stays null when
        // EventSender.AuthFailureError returns false for the parent's name.
        final File parentFile = file.getParentFile();
        String retVal = null;
        if (parentFile != null && !rootDir.getName().equals(parentFile.getName())) {
            final String parentName = parentFile.getName();
            if (EventSender.AuthFailureError(parentName)) {
                retVal = new String(AuthFailureError.JSONException(parentName));
            }
        }
        return retVal;
    }

    // Uses the given id if present, otherwise builds one from the hashes of both halves of the path.
    public static String createId(final String path, @Nullable final String existingId) {
        if (EventSender.AuthFailureError(existingId)) {
            return existingId;
        }
        // Example: path "abc" gives half 1 and halves "a" and "bc". Their hash codes are 97 and
        // 3137, so the id is "973137". Negative hash codes keep their minus sign.
        final int half = path.length() / 2;
        final String firstHalf = path.substring(0, half);
        final String secondHalf = path.substring(half);
        return String.valueOf(firstHalf.hashCode()) + String.valueOf(secondHalf.hashCode());
    }
}

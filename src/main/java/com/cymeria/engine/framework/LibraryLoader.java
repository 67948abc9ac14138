package com.cymeria.engine.framework;

import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.cymeria.engine.util.Logger;
import com.cymeria.engine.util.SgiDebug;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.Enumeration;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Loads a native library, preferring the system-installed copy and falling back to a copy
 * extracted from the APK into the app's data dir. Failures come back as eLoadResult values;
 * UnsatisfiedLinkError from every load attempt is caught.
 */
public class LibraryLoader
{
    public enum eLoadResult
    {
        LOAD_SUCCESS,
        LOAD_CORRUPT_DATA,
        LOAD_SPACE_SHORTAGE,
        LOAD_BAD_DEBUG_BUILD
    }

    /**
     * Contents of a "<name>_installed.data" or "<name>_backup.data" file: a CRC-32 and a
     * timestamp.
     */
    public static class LibData
    {
        public long mCRC;
        public long mTimeStamp;

        private LibData() {}
    }

    /**
     * Subdirectory of dataDir for extracted copies and the .data files. Once it exists,
     * LoadLibrary skips the plain System.loadLibrary attempt on every later run and goes through
     * the CRC comparison instead.
     */
    private static String s_libDir = "app_lib";

    /**
     * Returns the file's CRC-32, or -1 if it can't be read. A CRC32 value lies in 0..0xFFFFFFFF,
     * so a successful result is never negative.
     */
    private static long GetFileCRC(String filePath) {
        Logger.d("Get CRC on file, " + filePath);
        long crc = -1;

        BufferedInputStream bis = null;
        try {
            byte[] buffer = new byte[64 * 1024];
            bis = new BufferedInputStream(new FileInputStream(filePath));

            CRC32 checksum = new CRC32();

            int bufferLength;
            while ((bufferLength = bis.read(buffer)) > 0) {
                checksum.update(buffer, 0, bufferLength);
            }

            crc = checksum.getValue();
        } catch (IOException e) {
            Logger.logException("Unable to read file for computing CRC: " + filePath, e);
        } finally {
            try {
                if (bis != null) {
                    bis.close();
                }
            } catch (IOException e) {
                // ignore
            }
        }

        return crc;
    }


    // This function checks to see if this android device already has this shared library loaded onto the device.
    // If it is not pre-installed, then it will try to extract the shared library file from our apk
    // and save onto it the data dir package folder so it at least picks up the shared library correctly from hot loading
    // the next time
    public static eLoadResult LoadLibrary(String sharedLibName, ContextWrapper contextWrapper)
    {
        // e.g. "foo" -> "libfoo.so".
        String fullLibName = "lib" + sharedLibName + ".so";

        // For debug builds, check if the library exists in the "lib_dev" fast deploy folder.  If it does not
        // exist there, then fall through to loading the library from the APK
        if (SgiDebug.isDebug())
        {
            Logger.i("Data Dir: %s", contextWrapper.getApplicationInfo().dataDir);
            String DebugLibName = contextWrapper.getApplicationInfo().dataDir + "/lib_dev/" + fullLibName;
            Logger.i("Dev Lib: %s", DebugLibName);

            File f = new File(DebugLibName);
            if (f.exists()) {
                try {
                    Logger.d("Trying to load library from the lib_dev fast deploy location");
                    System.load(DebugLibName);
                    Logger.i("Library was loaded from fast deploy location!!");
                    return eLoadResult.LOAD_SUCCESS;
                }
                catch (UnsatisfiedLinkError e) {
                    // The library exists in the fast deploy folder, but it couldn't load.  Bail out
                    Logger.e("Failed to load the library from fast deploy location.  Bad build?");
                    // Does not fall back to the APK. A fast-deploy file that fails to load blocks
                    // startup until it is removed.
                    return eLoadResult.LOAD_BAD_DEBUG_BUILD;
                }
            } else {
                Logger.d("Fast deploy binary doesn't exist.  Using APK version.");
            }
        }


        // let's first try to load from the default package library loading location where system manages everything
        // like on some phones the packager may decide to actually install our library from the apk
        // onto some other library directory (kind of like a shared library between applications)
        String LIB_DIR = contextWrapper.getApplicationInfo().dataDir + File.separator + s_libDir;
        File newLibDir = new File(LIB_DIR);
        // Try the system loader only while app_lib is absent. The directory is created at the
        // first fallback and then stays.
        if (!newLibDir.exists()) {
            try {
                System.loadLibrary(sharedLibName);
                Logger.d("Library " + sharedLibName + " was loaded from APK.");
                return eLoadResult.LOAD_SUCCESS;
            }
            catch (UnsatisfiedLinkError e)
            {
                Logger.d("Library " + sharedLibName + " was not loaded from APK, falling back to extract from APK.");
            }
        }

        // if it does not exist, then we need to manually create it and extract the libraries
        // from our apk zip file to our application data dir
        if (!newLibDir.exists() && !newLibDir.mkdir()) {
            Logger.e("New lib dir in private storage can not be created, " + newLibDir.getAbsolutePath());
            return eLoadResult.LOAD_CORRUPT_DATA;
        }
        Logger.d("Lib Dir full path = " + LIB_DIR);

        ZipEntry ze = null;
        try {
            Logger.d("Trying to load library: " + sharedLibName);

            ze = GetLibZipEntryFromAPK(sharedLibName, contextWrapper);

            // library not found in APK
            if (ze == null) {
                Logger.d("Library was not found in APK.");
                return eLoadResult.LOAD_CORRUPT_DATA;
            }

            // if the library is not in the native library dir, then we need
            // to extract it from the APK first before we load it
            File libRealLocationFile = new File(contextWrapper.getApplicationInfo().nativeLibraryDir + File.separator + fullLibName);
            // No system-installed copy exists, so use the private-storage copy directly.
            if (!libRealLocationFile.exists()) {
                return HandleLibraryLoadingFailure(LIB_DIR,sharedLibName, ze, contextWrapper);
            }

            // Now get the installed libraries CRC if it exists
            // a Local data file can be saved to hold this info and no need to read everything
            // in again and again unless the app version changes or data dir changes since this file
            // lives in the data dir
            long installedLibCRC = 0;
            // Stays 0 if the package lookup fails. The CRC is then computed on every run and never
            // cached (see the check below).
            long pkgLastUpdateTime = 0;
            try {
                final PackageManager packageManager = contextWrapper.getPackageManager();
                PackageInfo info = packageManager.getPackageInfo(contextWrapper.getPackageName(),0);
                pkgLastUpdateTime = info.lastUpdateTime;
            } catch (PackageManager.NameNotFoundException e) {}
            Logger.d("Package last update time " + pkgLastUpdateTime);

            // Check lib data file for crc and timestamp
            String installedLibDataFileName = LIB_DIR + File.separator + sharedLibName + "_installed.data";
            Logger.d("Installed lib data file = " + installedLibDataFileName);
            boolean isNewLibCrcNeeded = true;
            LibData data = ReadLibData(installedLibDataFileName);
            if (data != null)
            {
                // The cached CRC is valid only for the same package lastUpdateTime. An app update
                // changes that time, so the CRC is recomputed once after each update.
                if (data.mTimeStamp == pkgLastUpdateTime)
                {
                    isNewLibCrcNeeded = false;
                    installedLibCRC = data.mCRC;
                    Logger.d("Saved installed libs crc = " + installedLibCRC);
                }
            }
            if (isNewLibCrcNeeded)
            {
                installedLibCRC = GetFileCRC(libRealLocationFile.getAbsolutePath());
                Logger.d("New installed libs crc = " + installedLibCRC);

                // The stale data file is removed before rewriting, because WriteLibData warns when
                // the file already exists.
                if (data != null)
                {
                    File tmpFile = new File(installedLibDataFileName);
                    if (tmpFile.exists())
                    {
                        if (!tmpFile.delete())
                        {
                            Logger.d("Unable to delete data file, " + installedLibDataFileName);
                        }
                    }
                }
                if (pkgLastUpdateTime != 0) {
                    data = new LibData();
                    data.mCRC = installedLibCRC;
                    data.mTimeStamp = pkgLastUpdateTime;

                    if (!WriteLibData(data, installedLibDataFileName)) {
                        Logger.w("Unable to write data file, and crc would be recalculated next run.");
                    }
                }
            }


            // Compare the app libs apk CRC with the installed libs CRC, if they are the same then load the
            // installed version as it will be faster
            Logger.d("APK libs crc = " + ze.getCrc());
            // ze.getCrc() is the CRC-32 stored in the APK. A match means the installed copy has
            // the same bytes, so the system copy can be loaded. Any mismatch, including -1 from a
            // failed read, switches to the private copy.
            if (ze.getCrc() == installedLibCRC) {
                System.loadLibrary(sharedLibName);
                Logger.d("Installed lib was loaded.");
                return eLoadResult.LOAD_SUCCESS;
            } else {
                Logger.i("CRC didn't match, attempt to recover lib from apk");
                return HandleLibraryLoadingFailure(LIB_DIR, sharedLibName, ze, contextWrapper);
            }
        }
        catch (UnsatisfiedLinkError e) {
            // ze may still be null if the error came before it was assigned.
            // HandleLibraryLoadingFailure then returns LOAD_CORRUPT_DATA.
            Logger.logException("load failed, and try to recover lib from apk", e);
            return HandleLibraryLoadingFailure(LIB_DIR,sharedLibName, ze, contextWrapper);
        }
    }

    /**
     * Loads libDir/lib<name>.so. It extracts from the APK only when the backup data file is
     * missing or unreadable, or its CRC differs from the APK entry. The extracted file itself is
     * never re-hashed; its CRC is taken from the data file.
     */
    private static eLoadResult HandleLibraryLoadingFailure(String libDir, String libName, ZipEntry zipEntry, ContextWrapper contextWrapper) {
        // sanity check
        if (libDir == null || libName == null || zipEntry == null) {
            return eLoadResult.LOAD_CORRUPT_DATA;
        }

        Logger.d("Lib can't be loaded from default location. Trying to load it from application private storage");

        try {
            final String sep = File.separator;

            String backupLibFileName = libDir + sep + GetFullLibName(libName);
            Logger.d("Backup lib = " + backupLibFileName);

            String backupLibDataFileName = libDir + sep + libName + "_backup.data";
            Logger.d("Backup lib data file = " + backupLibDataFileName);

            LibData data = ReadLibData(backupLibDataFileName);
            // Only the CRC is compared here; the stored timestamp is not used.
            if (data == null || data.mCRC != zipEntry.getCrc()) {
                // backup lib data file does not exist or backup lib CRC does not match APK CRC

                // try to extract it to the backupLibFileName
                // also save new CRC to disk so that if the lib file is not deleted for some reason
                // by the OS, then we'll catch it on next load
                if (data != null) {
                    File tmpFile = new File(backupLibDataFileName);
                    if (tmpFile.exists()) {
                        tmpFile.delete();
                    }
                }

                if (!CopyLibFromApkToAppStorage(libName, zipEntry, backupLibFileName, contextWrapper)) {
                    Logger.e("Unable to extract backup lib from APK.");
                    return eLoadResult.LOAD_CORRUPT_DATA;
                }

                File extLibFile = new File(backupLibFileName);
                if (!extLibFile.exists()) {
                    Logger.e("Backup lib does not exist after copied from APK.");
                    return eLoadResult.LOAD_CORRUPT_DATA;
                } else {
                    Logger.d("Backup lib was copied from APK.");
                }

                // backup lib CRC can reuse the APK CRC for the lib
                data = new LibData();
                data.mCRC = zipEntry.getCrc();
                // The backup data stores the extracted file's mtime, whereas the installed data
                // stores the package update time.
                data.mTimeStamp = extLibFile.lastModified();
                WriteLibData(data, backupLibDataFileName);
            }

            Logger.d("Trying to load backup lib...");
            System.load(backupLibFileName);
            Logger.d("Backup lib was loaded, " + backupLibFileName);
            return eLoadResult.LOAD_SUCCESS;
        }
        catch (java.lang.UnsatisfiedLinkError e) {
            Logger.logException("UnsatisfiedLinkError is caught while loading backup lib, " + libName, e);
        }

        return eLoadResult.LOAD_CORRUPT_DATA;
    }

    private static String GetFullLibName(String libName) {
        return "lib" + libName + ".so";
    }

    /**
     * Index in Build.SUPPORTED_ABIS (most preferred first) of the ABI whose folder, "/<abi>/", the
     * entry name contains, or -1 if none match.
     */
    private static int GetZipEntryABIIndex(final String zipEntryName)
    {
        for (int i = 0; i < Build.SUPPORTED_ABIS.length; ++i)
        {
            String tempBuildABI  = Build.SUPPORTED_ABIS[i];

            if (zipEntryName.contains("/" + tempBuildABI + "/"))
            {
                return i;
            }
        }

        return -1;
    }

    /**
     * Returns the entry whose name ends in "/lib<libName>.so" in the folder of the most preferred
     * supported ABI, the first such in archive order. Returns null on no match or
     * IOException. The ZipFile is closed before returning, so callers use only the entry's name
     * and CRC; extraction reopens the APK.
     */
    private static ZipEntry GetLibZipEntryFromAPK(String libName,ContextWrapper contextWrapper)
    {
        final Object[] data = new Object[1];
        data[0] = contextWrapper.getPackageResourcePath();

        Logger.d("Path to Package resource is: %s", data[0]);

        ZipFile zf = null;

        try
        {

            zf = new ZipFile(data[0].toString());
            Enumeration<? extends ZipEntry> entries = zf.entries();
            ZipEntry found = null;
            int foundABI = Build.SUPPORTED_ABIS.length;

            while (entries.hasMoreElements())
            {
                ZipEntry ze = entries.nextElement();
                String temp     = ze.getName();
                boolean isEntry = temp.endsWith("/" + GetFullLibName(libName));

                // Taking into account the support ABI's: a more preferred one replaces a match
                int abi = GetZipEntryABIIndex(temp);
                isEntry = isEntry && abi >= 0 && abi < foundABI;

                if (isEntry) {
                    Logger.d("Library, " + libName + ", is found in APK: " + temp);
                    found = ze;
                    foundABI = abi;
                }
            }
            return found;

        }
        catch (IOException ex)
        {
            Logger.logException("IOException during  GetLibZipEntryFromAPK(" + libName + ")", ex);
        }

        catch (ClassCastException ex)
        {
            Logger.logException("ClassCastException during  GetLibZipEntryFromAPK(" + libName + ")", ex);
        }
        finally
        {
            if(zf != null)
            {
                try
                {
                    zf.close();
                } catch ( IOException ignored) {} // Nothing left to do
            }
        }

        return null;
    }

    /**
     * Expects two lines, "crc=<long>" then "timestamp=<long>". The key before '=' is not checked.
     * Returns null if the file is missing, a line is absent (readLine gives null), a line has no
     * single '=', or a value isn't numeric.
     */
    private static LibData ReadLibData(String libDataFileName) {
        File file = new File(libDataFileName);
        if (!file.exists()) {
            return null;
        } else {
            LibData libData = null;

            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(file.getAbsoluteFile())));

                libData = new LibData();
                String line = null;
                String[] token = null;
                // crc line
                line = reader.readLine();
                // "crc=123" splits to ["crc","123"]. "crc=" splits to ["crc"] because trailing
                // empty strings are dropped, so it is rejected.
                token = line.split("=");
                if (2 == token.length) {
                    libData.mCRC = Long.parseLong(token[1].trim());
                } else {
                    Logger.e("Crc info is not in valid format.");
                    libData = null;
                }

                if (libData != null) {
                    // timestamp line
                    line = reader.readLine();
                    token = line.split("=");
                    if (2 == token.length) {
                        libData.mTimeStamp = Long.parseLong(token[1].trim());
                    } else {
                        Logger.e("Timestamp info is not in valid format.");
                        libData = null;
                    }
                }

            } catch (NullPointerException e) {
                Logger.logException("Unable to parse data file: " + file.getAbsolutePath(), e);
                libData = null;
            } catch (NumberFormatException e) {
                Logger.logException("Unable to parse data file: " + file.getAbsolutePath(), e);
                libData = null;
            } catch (IOException e) {
                Logger.logException("Unable to read data file: " + file.getAbsolutePath(), e);
                libData = null;
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        // ignore
                    }
                }
            }

            return libData;
        }
    }

    private static boolean WriteLibData(LibData libData, String libDataFileName) {
        boolean bRet = true;

        File dataFile = new File(libDataFileName);
        if (dataFile.exists()) {
            // Only a warning; FileOutputStream truncates an existing file anyway.
            Logger.w("Data file should have been deleted before set new lib data.");
        }

        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(libDataFileName)));
            writer.write("crc=" + libData.mCRC);
            writer.newLine();
            writer.write("timestamp=" + libData.mTimeStamp);
            writer.newLine();

            writer.close();

            Logger.d("Lib data file is created, " + libDataFileName);
        } catch (IOException e) {
            Logger.logException("Can not write to data file, " + libDataFileName, e);

            bRet = false;
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }

        return bRet;
    }

    /**
     * Compares canonical paths, so ".." segments and symlinks are resolved first. The added
     * separator makes the check strict: "/x/app_lib" does not accept "/x/app_libx/...". This only
     * validates the entry; the bytes are written to FullFilePath, not to the entry's path.
     */
    private static boolean IsZipEntryPathSafeForDir(final ZipEntry entry, final File destinationDir)
    {
        // Prevent classic zip-slip traversal ("../") and absolute-path entries (e.g. "/etc/passwd")
        // from escaping the intended extraction directory.
        if (entry == null || destinationDir == null)
        {
            return false;
        }

        try
        {
            final File canonicalDestinationDir = destinationDir.getCanonicalFile();
            final File candidateFile = new File(canonicalDestinationDir, entry.getName());
            final File canonicalCandidateFile = candidateFile.getCanonicalFile();

            final String destinationPath = canonicalDestinationDir.getPath();
            final String candidatePath = canonicalCandidateFile.getPath();

            return candidatePath.startsWith(destinationPath + File.separator);
        }
        catch (IOException ex)
        {
            Logger.logException("IOException during zip entry path validation", ex);
            return false;
        }
    }

    private static boolean CopyLibFromApkToAppStorage(final String libName, final ZipEntry theLibZipEntry, final String FullFilePath, ContextWrapper contextWrapper)
    {
        boolean bRet = true;

        if (theLibZipEntry == null)
        {
            Logger.d("Lib was not found in APK.");
            return false;
        }
        else
        {
            Logger.d("libZipEntry = " + theLibZipEntry.toString());
        }

        final Object[] data = new Object[1];
        data[0] = contextWrapper.getPackageResourcePath();
        Logger.d("Path to Package resource is: %s",data[0]);

        ZipFile zf = null;
        InputStream in = null;
        OutputStream out = null;

        try
        {
            File extLibFile = new File(FullFilePath);
            File destinationDir = extLibFile.getParentFile();
            if (destinationDir == null)
            {
                Logger.e("Unable to resolve destination directory for lib: " + FullFilePath);
                return false;
            }

            if (!IsZipEntryPathSafeForDir(theLibZipEntry, destinationDir))
            {
                Logger.e("Blocked unsafe zip entry path: " + theLibZipEntry.getName());
                return false;
            }

            String expectedLibEntryName = GetFullLibName(libName);
            // Example: libName "foo" needs an entry ending in "/libfoo.so". This rejects entries
            // like ".../libfoobar.so".
            boolean isExpectedEntry =
                theLibZipEntry.getName().endsWith(File.separator + expectedLibEntryName) ||
                theLibZipEntry.getName().endsWith("/" + expectedLibEntryName);
            if (!isExpectedEntry)
            {
                Logger.e("Zip entry does not match expected library name. entry=" + theLibZipEntry.getName()
                    + ", expected=" + expectedLibEntryName);
                return false;
            }

            // Failures to delete or create are only logged. Opening the FileOutputStream below
            // still creates or truncates the file, and if that fails an IOException makes the
            // method return false.
            if (extLibFile.exists())
            {
                if (!extLibFile.delete())
                {
                    Logger.w("Unable to delete old lib file, " + FullFilePath);
                }
            }
            if (!extLibFile.createNewFile())
            {
                Logger.w("Lib file can not be created, " + extLibFile.getAbsolutePath());
            }


            zf = new ZipFile(data[0].toString());
            in = zf.getInputStream(theLibZipEntry);
            out = new BufferedOutputStream(new FileOutputStream(extLibFile));
            byte[] buffer = new byte[4096];
            int bytes_read;
            Logger.d("Start copying library...");
            while((bytes_read = in.read(buffer)) != -1) {
                out.write(buffer,0,bytes_read);
            }
            Logger.d("Finish copying library");

        }
        catch (IOException ex)
        {
            Logger.logException("IOException during lib extraction",ex);
            bRet = false;
        }
        catch (ClassCastException ex)
        {
            Logger.logException("ClassCastException during lib extraction",ex);
            bRet = false;
        }
        finally
        {
            // out is closed first so its buffered bytes are flushed. in is closed before zf
            // because it reads from the open zip.
            if(out != null)
            {
                try {
                    out.close();
                } catch (IOException ex) {
                    bRet = false;
                }
            }

            if(in != null)
            {
                try
                {
                    in.close();
                } catch ( IOException ignored) {} // Nothing left to do
            }

            if(zf != null)
            {
                try
                {
                    zf.close();
                } catch ( IOException ignored) {} // Nothing left to do
            }
        }

        return bRet;
    }
}

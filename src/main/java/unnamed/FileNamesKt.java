/*
 * Stateless helpers hung on Storage that turn paths into sanitized or suffixed file names and
 * build the app's folder paths under the public Pictures directory. The suffix helpers split at
 * the first dot in the string, not the last, so for "a.b.png" everything from ".b" on is kept as
 * the extension. The directory helpers only build path strings and never check or create folders.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;

import com.belrarix.removebg.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class FileNamesKt {
    @NotNull
    public static final String getSafeBaseName(@NotNull Storage $receiver, @NotNull String path) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Intrinsics.checkParameterIsNotNull(path, "path");
        File fileObject = $receiver.getFile(path);
        Intrinsics.checkExpressionValueIsNotNull(fileObject, "getFile(path)");
        String originalBaseName = FilesKt.getNameWithoutExtension(fileObject);
        // Removes every run of characters outside the class, so "my photo (1).png" gives the base
        // name "my photo (1)" and then "myphoto1". A base name with no allowed characters becomes
        // empty.
        return (new Regex("[^A-Za-z0-9-_]+")).replace((CharSequence)originalBaseName, "");
    }

    @NotNull
    public static final String addRandomSuffix(@NotNull Storage $receiver, @NotNull String file) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Intrinsics.checkParameterIsNotNull(file, "path");
        // The dot search runs over the whole string, so in a full path a dot in a folder name is
        // where the split happens.
        int dotIndex = StringsKt.indexOf((CharSequence)file, ".", 0, false);
        Random random = new Random();
        // There are three cases. A dot after position 0 inserts "-" plus 8 random characters
        // before the extension, so "pic.png" becomes "pic-" plus 8 characters plus ".png". A
        // leading dot, as in ".png", gets 8 random characters prepended with no hyphen. No dot
        // returns the name unchanged.
        boolean hasExtension = dotIndex > 0;
        String result;
        if (hasExtension) {
            String baseName = file.substring(0, dotIndex);
            Intrinsics.checkExpressionValueIsNotNull(baseName, "(this as java.lang.Strin…ing(startIndex, endIndex)");
            // IntRange(8, 8) fixes the length at exactly 8, and mask 2 makes the bridge use its
            // default alphanumeric set.
            IntRange intRange = new IntRange(8, 8);
            String suffix = RandomExtKt.randomString$default(random, intRange, (String)null, 2, (Object)null);
            String extension = file.substring(dotIndex, file.length());
            Intrinsics.checkExpressionValueIsNotNull(extension, "(this as java.lang.Strin…ing(startIndex, endIndex)");
            result = baseName + "-" + suffix + extension;
        } else {
            if (dotIndex == 0) {
                result = RandomExtKt.randomString$default(random, new IntRange(8, 8), (String)null, 2, (Object)null) + file;
            } else {
                result = file;
            }
        }

        return result;
    }

    @NotNull
    public static final String addTimestampSuffix(@NotNull Storage $receiver, @NotNull String file) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Intrinsics.checkParameterIsNotNull(file, "path");
        int dotIndex = StringsKt.indexOf((CharSequence)file, ".", 0, false);
        // Locale.ENGLISH keeps the digits Western. The pattern yields 15 characters: eight date
        // digits, an underscore and six time digits.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH);
        // The cases are the same as in addRandomSuffix; two calls within the same second produce
        // the same name.
        boolean hasExtension = dotIndex > 0;
        String result;
        if (hasExtension) {
            String baseName = file.substring(0, dotIndex);
            Intrinsics.checkExpressionValueIsNotNull(baseName, "(this as java.lang.Strin…ing(startIndex, endIndex)");
            String timestamp = simpleDateFormat.format(new Date());
            String extension = file.substring(dotIndex, file.length());
            Intrinsics.checkExpressionValueIsNotNull(extension, "(this as java.lang.Strin…ing(startIndex, endIndex)");
            result = baseName + "-" + timestamp + extension;
        } else {
            if (dotIndex == 0) {
                String timestamp = simpleDateFormat.format(new Date());
                result = timestamp + file;
            } else {
                result = file;
            }
        }

        return result;
    }

    @NotNull
    public static final String getParentPath(@NotNull Storage $receiver, @NotNull File file) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Intrinsics.checkParameterIsNotNull(file, "file");
        File parentFile = file.getParentFile();
        // A bare name such as "a.png" has no parent; getParentFile then returns null and this
        // check throws.
        Intrinsics.checkExpressionValueIsNotNull(parentFile, "file.parentFile");
        String result = parentFile.getPath();
        Intrinsics.checkExpressionValueIsNotNull(result, "file.parentFile.path");
        return result;
    }

    @NotNull
    public static final String getParentPath(@NotNull Storage $receiver, @NotNull String file) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Intrinsics.checkParameterIsNotNull(file, "file");
        File fileObject = $receiver.getFile(file);
        Intrinsics.checkExpressionValueIsNotNull(fileObject, "getFile(file)");
        return getParentPath($receiver, fileObject);
    }

    @NotNull
    public static final List<File> listImages(@NotNull Storage $receiver, @NotNull String dir) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Intrinsics.checkParameterIsNotNull(dir, "dir");
        // The pattern handed to getFiles lists only all-lower or all-upper extensions, so a
        // mixed-case name such as "a.Png" does not match it.
        List<File> result = $receiver.getFiles(dir, ".*.(png|jpg|jpeg|gif|PNG|JPG|JPEG|GIF)$");
        Intrinsics.checkExpressionValueIsNotNull(result, "getFiles(dir, \".*.(png|j…|gif|PNG|JPG|JPEG|GIF)$\")");
        return result;
    }

    @NotNull
    public static final String getAppDirectory(@NotNull Storage $receiver, @NotNull Context context) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Builds the string <public Pictures>/<app name> with the platform separator.
        String directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + SystemUtilsKt.fileSeparator() + context.getString(R.string.app_name);
        return directory;
    }

    @NotNull
    public static final String getTransparentDirectory(@NotNull Storage $receiver, @NotNull Context context) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Nested under getAppDirectory, as in <Pictures>/<app name>/Transparent Rapid; the other
        // two folder helpers follow the same scheme.
        String directory = getAppDirectory($receiver, context) + SystemUtilsKt.fileSeparator() + "Transparent Rapid";
        return directory;
    }

    @NotNull
    public static final String getNewDirectory(@NotNull Storage $receiver, @NotNull Context context) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Intrinsics.checkParameterIsNotNull(context, "context");
        String directory = getAppDirectory($receiver, context) + SystemUtilsKt.fileSeparator() + "New Rapid";
        return directory;
    }

    @NotNull
    public static final String getPhotoDirectory(@NotNull Storage $receiver, @NotNull Context context) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Intrinsics.checkParameterIsNotNull(context, "context");
        String directory = getAppDirectory($receiver, context) + SystemUtilsKt.fileSeparator() + "Photo Rapid";
        return directory;
    }

    @NotNull
    public static final String getSafeFileName(@NotNull Storage $receiver, @NotNull String path) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Intrinsics.checkParameterIsNotNull(path, "path");
        String name = getSafeBaseName($receiver, path);
        File fileObject = $receiver.getFile(path);
        Intrinsics.checkExpressionValueIsNotNull(fileObject, "getFile(path)");
        String extension = FilesKt.getExtension(fileObject);
        // The sanitized base name is rejoined with the original, unsanitized extension. A file
        // without an extension gets a trailing dot, so "notes" becomes "notes.".
        String nameWithExtension = name + "." + extension;
        return nameWithExtension;
    }
}

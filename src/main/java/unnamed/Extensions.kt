/*
 * Each wrapper passes its receiver and arguments through unchanged to a Java helper class and
 * returns that helper's result. timestamp formats the current time in the default time zone with
 * an English locale, so the digits stay ASCII; two calls within the same second give the same
 * prefix.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Kotlin receivers for the Java *Kt helpers, so that Kotlin screens call them as extensions.
 */
fun Context.hasPermission(permission: String) = ContextExtKt.hasPermission(this, permission)

fun Context.scanFile(path: String) = ContextExtKt.scanFile(this, path)

fun Activity.requestPermission(requestCode: Int, permission: String) =
    ActivityPermissionsKt.requestPermissions(this, requestCode, permission)

/**
 * Not an extension: the fragment is passed explicitly, unlike the Activity form above, and both
 * forms hand a single permission to requestPermissions.
 */
fun requestPermission(fragment: Fragment, requestCode: Int, permission: String) =
    FragmentPermissionsKt.requestPermissions(fragment, requestCode, permission)

fun String.toUri(): Uri = UriExtKt.toUri(this)

fun Intent.withChooser(context: Context): Intent = IntentExtKt.createChooser(this, context)

fun View.show() = ViewExtKt.show(this)

fun View.showSnackbar(message: CharSequence, actionText: CharSequence, action: (View) -> Unit) =
    ViewExtKt.showSnackbar(this, message, actionText, action)

fun TextView.setHtml(html: String, flags: Int = 0) = TextViewExtKt.setHtml(this, html, flags)

fun TextView.setDrawables(start: Int = 0, top: Int = 0, end: Int = 0, bottom: Int = 0) =
    TextViewExtKt.setDrawables(this, start, top, end, bottom)

/**
 * value is typed Any? so one call covers every preference type; the helper decides how each type
 * is stored.
 */
fun SharedPreferences.put(key: String, value: Any?) = SharedPreferencesExtKt.put(this, key, value)

/**
 * The getter calls SystemUtilsKt on every read instead of caching the result.
 */
val fileSeparator: String
    get() = SystemUtilsKt.fileSeparator()

/**
 * Prefix that keeps saved file names apart, e.g. "20191231_235959_".
 */
fun timestamp(): String = SimpleDateFormat("yyyyMMdd_HHmmss_", Locale.ENGLISH).format(Date())

/*
 * Small helpers that join strings, numbers, chars and objects through StringBuilder appends or
 * Kotlin string concatenation. Many return either a builder or its text. Several take a caller's
 * builder and append to it in place, so the caller owns that builder and keeps what was added.
 * Some pass a value through Escaper.immediateEscape before appending, and a few hand the built
 * text on to a logger, a WebView or a handler. The others wrap single calls into protobuf streams,
 * fastjson lexers, Android services, locks and counters. No function keeps state of its own
 * between calls.
 */
@file:JvmName("StringOps")

package unnamed

import android.app.ActivityManager
import android.app.Application
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.RectF
import android.net.Uri
import android.text.SpannableStringBuilder
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.asm.MethodWriter
import com.alibaba.fastjson.parser.JSONLexerBase
import com.alibaba.fastjson.parser.JSONScanner
import com.alibaba.fastjson.parser.deserializer.ASMDeserializerFactory
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.SpanUtils
import com.blizzard.toolmodularui.bean.ModularInner
import com.google.protobuf.CodedOutputStream
import com.google.protobuf.DescriptorProtos
import com.google.protobuf.LazyStringList
import com.igexin.c.a.c.a_2
import com.meizu.cloud.pushinternal.DebugLogger
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.umeng.commonsdk.debug.UMLogUtils
import com.xiang.yun.major.adcore.core.XYAdHandler

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReadWriteLock

import kotlin.jvm.internal.Ref
import kotlinx.metadata.internal.metadata.ProtoBuf

import org.json.JSONObject

import wendu.dsbridge.DWebView

fun createHolder(value: String, typeName: String?, name: String?): AdHolder.Impl {
    return AdHolder.Impl(name)
}

fun newEmptyBuilder(text: String): StringBuilder {
    Escaper.immediateEscape(text)
    return StringBuilder()
}

/**
 * Only the rect's height counts, not its position. The result is negative when the rect is taller
 * than the layout: a height of 120 in a layout of 100 gives -20.
 */
fun remainingHeight(it: RectF, layoutHeight: Float): Float {
    return layoutHeight - it.height()
}

/**
 * Works the same way along the width. A rect from left 10 to right 60 in a layout 200 wide leaves
 * 150.
 */
fun remainingWidth(it: RectF, layoutWidth: Float): Float {
    return layoutWidth - it.width()
}

/**
 * Kotlin's String?.plus turns a null prefix or suffix into the text "null", so null, 3 and "px"
 * give "null3px".
 */
fun concatInt(prefix: String?, it: Int, suffix: String?): String {
    return prefix + it + suffix
}

/**
 * StringBuilder.append adds "null" for a null argument and otherwise adds the label's toString.
 */
fun newBuilderWithObject(prefix: String?, it: AdLabel?, suffix: String?): StringBuilder {
    return StringBuilder().append(prefix).append(it).append(suffix)
}

/**
 * The !! throws NullPointerException for a null label before anything is appended.
 * TypeNames.getClassName receives the runtime class, not the declared type.
 */
fun appendClassName(it: AdLabel?, builder: StringBuilder): String {
    builder.append(TypeNames.getClassName(it!!::class.java))
    return builder.toString()
}

/**
 * The time is read only after both escape calls return, so it includes whatever time they take.
 */
fun timestampAfterCheck(first: String, second: String): Long {
    Escaper.immediateEscape(first)
    Escaper.immediateEscape(second)
    return System.currentTimeMillis()
}

fun logAndCheckShow(c: String, c1: String?) {
    NetworkInfo.getConfig().showLog
}

/**
 * Appends in place and returns nothing. Each null argument adds "null".
 */
fun appendThree(builder: StringBuilder, first: String?, second: String?, third: String?) {
    builder.append(first)
    builder.append(second)
    builder.append(third)
}

/**
 * A Class prints through its toString, so String.class gives "class java.lang.String" after the
 * prefix, and an interface gets "interface " in front of its name.
 */
fun concatClass(prefix: String?, it: Class<*>?): String {
    return prefix + it
}

/**
 * The builder is changed in place. Its whole text is returned, including anything it held before
 * the escaped content.
 */
fun appendEncoded(content: String, builder: StringBuilder): String {
    builder.append(Escaper.immediateEscape(content))
    return builder.toString()
}

fun concat(
    first: String?,
    second: String?,
    third: String?,
    fourth: String?,
    fifth: String?
): String {
    // Each null part appears as "null" in the result.
    return first + second + third + fourth + fifth
}

/**
 * The new IntRef starts at 0. NetworkInfo.verify runs on arg first, so if it throws, no ref is
 * made.
 */
fun newIntRef(arg: Any?): Ref.IntRef {
    NetworkInfo.verify(arg)
    return Ref.IntRef()
}

fun newBuilderWithLong(prefix: String?, it: Long, suffix: String?): StringBuilder {
    return StringBuilder().append(prefix).append(it).append(suffix)
}

/**
 * Integer.toHexString treats the int as unsigned and writes lowercase digits with no leading
 * zeros, so 255 appends "ff" and -1 appends "ffffffff".
 */
fun appendHex(it: Int, builder: StringBuilder): String {
    builder.append(Integer.toHexString(it))
    return builder.toString()
}

/**
 * The number is appended as decimal digits with no separator before the escaped name, so 12 and
 * "ab" join as "12" followed directly by the escaped text.
 */
fun appendIntAndWrapped(builder: StringBuilder, packageId: Int, packageName: String) {
    builder.append(packageId)
    builder.append(Escaper.immediateEscape(packageName))
}

fun concatBuilder(s: String, s1: String?): String {
    // Gives the same text as s + s1, with a null s1 adding "null".
    return StringBuilder(s).append(s1).toString()
}

fun newBuilderWith(prefix: String, it: String?): StringBuilder {
    return StringBuilder(prefix).append(it)
}

/**
 * A null exception message appends "null". Text already in the builder comes before the message in
 * the logged line.
 */
fun logErrorDebug(e: Exception, builder: StringBuilder, tag: String?) {
    builder.append(e.message)
    DebugLogger.e(tag, builder.toString())
}

fun getBaiduValue(it: String?): Any? {
    return com.baidu.mobads.sdk.internal.c.a().a(it).a()
}

/**
 * Writes element index as a length-delimited field and returns position advanced by size. The
 * return value depends only on the two ints, not on the bytes actually written, so the caller's
 * size must match.
 */
@Throws(IOException::class)
fun writeStringAt(
    strings: LazyStringList,
    index: Int,
    output: CodedOutputStream,
    fieldNumber: Int,
    position: Int,
    size: Int
): Int {
    // The string is written as its UTF-8 bytes, which is the same wire form as a string field.
    output.writeBytes(
        fieldNumber,
        strings.getByteString(index)
    )
    return position + size
}

fun appendAbsolutePath(file: File, builder: StringBuilder, name: String?): String {
    // getAbsolutePath resolves a relative file against the working directory without touching the
    // disk. name is appended directly with no separator, so any slash must come from name.
    builder.append(file.getAbsolutePath())
    builder.append(name)
    return builder.toString()
}

fun concatAfterLog(tag: String?, message: String?, prefix: String?, suffix: String?): String {
    // tag and message go only to a_2.a. The returned string is built from prefix and suffix alone.
    a_2.a(tag, message)
    return prefix + suffix
}

fun appendAppName(application: Application?, builder: StringBuilder, suffix: String): String {
    // The package name always comes from AppHolder.getApplication(), even when a different
    // application is passed in.
    builder.append(AppHolder.getAppName(application, AppHolder.getApplication().packageName))
    builder.append(Escaper.immediateEscape(suffix))
    return builder.toString()
}

fun emitMethodInsn(writer: MethodWriter?, opcode: Int, owner: String?, name: String?, descriptor: String?): StringBuilder {
    // The !! throws NullPointerException before any instruction is visited when writer is null.
    // The returned builder is new and empty and has no tie to the instruction.
    writer!!.visitMethodInsn(opcode, owner, name, descriptor)
    return StringBuilder()
}

fun concatUri(prefix: String?, it: Uri?): String {
    // A Uri prints through its toString. A null Uri gives "null".
    return prefix + it
}

fun logErrorVivo(e: Exception, builder: StringBuilder, tag: String?) {
    // Builds the text the same way as logErrorDebug but passes it to p.a.
    builder.append(e.message)
    com.vivo.push.util.p.a(tag, builder.toString())
}

fun concatWithLong(prefix: String?, it: Long, suffix: String?): String {
    return prefix + it + suffix
}

fun appendIntStringToString(builder: StringBuilder, packageId: Int, packageName: String?): String {
    // Unlike appendIntAndWrapped, the name is appended without escaping, and the builder's full
    // text is returned.
    builder.append(packageId)
    builder.append(packageName)
    return builder.toString()
}

fun formatNow(sdf: SimpleDateFormat): String {
    // The time is taken at the moment of the call. The pattern, locale and time zone all come from
    // sdf.
    return sdf.format(Date())
}

fun newBuilderOf(first: String?, second: String?): StringBuilder {
    return StringBuilder().append(first).append(second)
}

fun appendEncodedThenString(
    content: String,
    builder: StringBuilder,
    suffix: String?
): String {
    // Only content is escaped. suffix is appended as it is.
    builder.append(Escaper.immediateEscape(content))
    builder.append(suffix)
    return builder.toString()
}

fun newBuilderJoin(prefix: String, it: String?, suffix: String?): StringBuilder {
    return StringBuilder(prefix).append(it).append(suffix)
}

fun appendThreeToString(
    builder: StringBuilder,
    label: String?,
    text: String?,
    safeText: String?
): String {
    // All three values are appended unescaped, and the builder's whole text is returned.
    builder.append(label)
    builder.append(text)
    builder.append(safeText)
    return builder.toString()
}

fun newObjectRef(arg: Any?): Ref.ObjectRef<Any?> {
    // Works like newIntRef, but the ObjectRef's element starts as null.
    NetworkInfo.verify(arg)
    return Ref.ObjectRef()
}

fun concatObject(prefix: String?, value: Any?): String {
    return prefix + value
}

fun appendClassNameOf(cls: Class<*>, builder: StringBuilder): String {
    // Class.name uses the binary form, so a nested class appears as Outer$Inner and a String array
    // as [Ljava.lang.String;.
    builder.append(cls.name) // 使用.name获取类的名称
    return builder.toString()
}

fun appendExceptionString(e: Exception, builder: StringBuilder): String {
    // Throwable.toString gives the class name, followed by ": " and the message only when the
    // message is non-null.
    builder.append(e.toString())
    return builder.toString()
}

fun appendEncodedPair(sb: StringBuilder, k: String?, v: String) {
    // Only the value is escaped. The key is appended raw, and nothing separates the two.
    sb.append(k)
    sb.append(Escaper.immediateEscape(v))
}

fun concatLong(prefix: String?, value: Long): String {
    return prefix + value
}

fun addTimed(text: String, time: Long, entries: ArrayList<Any?>): Long {
    // The entry carries the caller's time. The returned value is a fresh clock reading taken after
    // the add.
    entries.add(TimedEntry.create(time, Escaper.immediateEscape(text)))
    return System.currentTimeMillis()
}

fun appendTwoReturn(builder: StringBuilder, first: String?, second: String?): String {
    builder.append(first)
    builder.append(second)
    return builder.toString()
}

fun getMemoryInfo(am: ActivityManager): ActivityManager.MemoryInfo {
    // ActivityManager fills the passed object in place, so the new MemoryInfo is returned only
    // after the call has populated it.
    val memInfo = ActivityManager.MemoryInfo()
    am.getMemoryInfo(memInfo)
    return memInfo
}

fun appendAll(
    builder: StringBuilder,
    first: String?,
    second: String?,
    third: String?,
    fourth: String?
) {
    // Appends the four values in order to the caller's builder and returns nothing.
    builder.append(first)
    builder.append(second)
    builder.append(third)
    builder.append(fourth)
}

fun sizeOfStringAt(
    strings: LazyStringList,
    index: Int,
    size: Int
): Int {
    // This is the size of the length prefix plus the string bytes, without the tag, plus [size].
    return CodedOutputStream.computeBytesSizeNoTag(strings.getByteString(index)) + size
}

fun newBuilderWithChar(it: Char): StringBuilder {
    // append(Char) adds the character itself, not its numeric code.
    return StringBuilder().append(it)
}

@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")
fun lookupVar(builder: StringBuilder, prefix: String?, suffix: String?, context: ASMDeserializerFactory.Context): Int {
    // prefix and suffix are joined in the caller's builder, and that joined text is the name
    // looked up. The builder keeps the text afterwards.
    builder.append(prefix)
    builder.append(suffix)
    return context.`var`(builder.toString())
}

fun appendTwoChars(builder: StringBuilder, text: String?, first: Char, second: Char): String {
    // The chars are appended as characters, not added together as numbers, so "x", 'a' and 'b' add
    // "xab" after any earlier content.
    builder.append(text)
    builder.append(first)
    builder.append(second)
    return builder.toString()
}

@Suppress("INVISIBLE_MEMBER")
fun appendExceptionLabel(recyclerView: RecyclerView, builder: StringBuilder): String {
    // The suppression lets this call reach exceptionLabel, which is not otherwise visible from
    // this package.
    builder.append(recyclerView.exceptionLabel())
    return builder.toString()
}

fun charAtOffset(
    first: Int,
    second: Int,
    third: Int,
    lexer: JSONLexerBase
): Char {
    // The three offsets are summed before the lookup, so 2, 3 and 4 read the char at index 9. No
    // bounds check is done here.
    return lexer.charAt(first + second + third)
}

fun addColor(
    ta: TypedArray,
    index: Int,
    defValue: Int,
    colors: ArrayList<Int>
) {
    // getColor returns defValue when the attribute at index is not defined.
    colors.add(ta.getColor(index, defValue))
}

fun builder(text: String?): StringBuilder {
    return StringBuilder().append(text)
}

fun concatFragment(prefix: String?, it: Fragment?, suffix: String?): String {
    return prefix + it + suffix
}

fun reportThrowable(e: Throwable, builder: StringBuilder, logger: com.igexin.c.a.c.a.c) {
    builder.append(e.toString())
    logger.a(builder.toString())
}

fun hashMix(c: Int, n: Int, a: Int, value: Int): Int {
    // The arithmetic wraps on Int overflow. For example, 31, 7, 3 and 2 give (217 + 3) * 2 = 440.
    return (c * n + a) * value
}

fun appendAll(
    builder: StringBuilder,
    prefix: String?,
    separator: Char,
    suffix: String?
) {
    // The single Char sits between the two strings, so "a", '=' and "b" give "a=b".
    builder.append(prefix)
    builder.append(separator)
    builder.append(suffix)
}

fun getMessageType(index: Int): Any {
    // index counts the descriptor file's message types in declaration order. An index out of range
    // throws IndexOutOfBoundsException.
    return DescriptorProtos.getDescriptor().getMessageTypes().get(index)
}

fun mergeTypes(
    proto: ProtoBuf.Type,
    existing: ProtoBuf.Type
): ProtoBuf.Type {
    // The builder starts as a copy of proto and existing is merged over it. Singular fields set in
    // existing win, and repeated fields are concatenated.
    val builder = ProtoBuf.Type.newBuilder(proto)
    builder.mergeFrom(existing)
    // buildPartial skips the required-field check that build would apply.
    return builder.buildPartial()
}

fun lerpFloat(
    num: Float,
    primaryAxisMax: Float,
    childPrimary: Float,
    remainingPrimary: Float
): Float {
    // With num 5, max 3, child 2 and remaining 1, the result is (5 - 3) * 2 + 1 = 5.
    return (num - primaryAxisMax) * childPrimary + remainingPrimary
}

fun newBuilderOf(
    first: String?,
    second: String?,
    third: String?,
    fourth: String?,
    fifth: String?
): StringBuilder {
    return StringBuilder()
        .append(first).append(second).append(third).append(fourth).append(fifth)
}

fun readIntOption(
    defaultValue: String?,
    json: JSONObject?,
    key: String?
): Int {
    // The default is parsed before the lookup, so a null or non-numeric value throws
    // NumberFormatException even when the key exists. A null json throws
    // NullPointerException. The default is returned when the key is missing or is not a number.
    return json!!.optInt(key, Integer.parseInt(defaultValue))
}

fun checkAndCompare(
    browserId: String?,
    navigationOrder: String,
    prefix: String,
    text: String?,
    ignoreCase: Boolean,
    startIndex: Int
): Boolean {
    // Only prefix is escaped before the comparison. text, ignoreCase and startIndex pass through
    // unchanged.
    return TextMatcher.compare(
        text,
        Escaper.immediateEscape(prefix),
        ignoreCase,
        startIndex
    )
}

fun charAtScanner(first: Int, second: Int, third: Int, scanner: JSONScanner): Char {
    // Works like charAtOffset but reads from a JSONScanner. The summed index is not bounds-checked
    // here.
    return scanner.charAt(first + second + third)
}

fun fileExists(screenshotPath: String): Boolean {
    // The path is checked at call time, so the answer can change before the file is used.
    return File(screenshotPath).exists()
}

fun logConcat(prefix: String, it: String?, tag: String?) {
    // The logged message is prefix followed by it, where a null it appears as "null".
    com.kwad.sdk.core.d.c.d(tag, StringBuilder(prefix).append(it).toString())
}

fun newBuilderOf(first: String?, second: String?, third: String?): StringBuilder {
    return StringBuilder().append(first).append(second).append(third)
}

fun concat(first: String?, second: String?, third: String?): String {
    return first + second + third
}

fun newBuilderConcatInt(prefix: String?, it: Int, suffix: String?): StringBuilder {
    return StringBuilder().append(prefix).append(it).append(suffix)
}

fun appendIntChar(builder: StringBuilder, number: Int, category: Char): String {
    // The char follows the digits directly, so 10 and 'k' give "10k" after any earlier content.
    builder.append(number)
    builder.append(category)
    return builder.toString()
}

fun substringTrimmed(
    s: String,
    endCount: Int,
    startCount: Int
): String {
    // This drops startCount chars from the front and endCount chars from the end, e.g. "abcdef"
    // with 1 and 2 gives "bcd". It throws StringIndexOutOfBoundsException when the two overlap or
    // either is negative.
    return s.substring(startCount, s.length - endCount)
}

fun concatChar(prefix: String?, separator: Char, suffix: String?): String {
    // The char goes between the strings as text, so "a", '/' and "b" give "a/b".
    return prefix + separator + suffix
}

fun concat(first: String?, second: String?): String {
    return first + second
}

fun newBuilderWithCapacity(capacity: Int, message: String?, number: Int): String {
    // capacity only sizes the initial buffer, and the builder grows past it. A negative capacity
    // throws NegativeArraySizeException.
    return StringBuilder(capacity)
        .append(message).append(number).toString()
}

fun concatThrowable(
    errorInfo: String?,
    error: Throwable?
) {
    val msg = errorInfo + error
}

fun newBuilderWithInt(it: Int): StringBuilder {
    return StringBuilder().append(it)
}

fun appendChar(
    builder: StringBuilder,
    message: String?,
    separator: Char,
    safeMessage: String
) {
    // Only the third value is escaped. The message and the separator are appended raw.
    builder.append(message)
    builder.append(separator)
    builder.append(Escaper.immediateEscape(safeMessage))
}

fun concatException(
    errorInfo: String?,
    error: Exception?
) {
    val msg = errorInfo + error
}

fun unlockWriteLock(lock: ReadWriteLock): Long {
    // The current thread is expected to hold the write lock. The time is read only after the lock
    // is released.
    lock.writeLock().unlock()
    return System.currentTimeMillis()
}

fun newBuilderIntConcat(prefix: String, value: Int, suffix: String?): String {
    return StringBuilder(prefix).append(value).append(suffix).toString()
}

fun appendLongThenString(
    builder: StringBuilder,
    requestId: Long,
    code: String?
): String {
    // The id goes in as decimal digits directly before code, with no separator.
    builder.append(requestId)
    builder.append(code)
    return builder.toString()
}

fun appendLongChar(builder: StringBuilder, length: Long, category: Char): String {
    // For example, 512 and 'b' append "512b".
    builder.append(length)
    builder.append(category)
    return builder.toString()
}

fun invokeWithPair(action: ModularInner?, link: Int?, block: (Pair<ModularInner?, Int?>) -> Unit) {
    // Both values reach the block as a single Pair, and either part may be null.
    block.invoke(Pair(action, link))
}

fun concatWithObject(
    prefix: String?,
    item: TraceItem?,
    suffix: String?
): StringBuilder {
    return StringBuilder()
        .append(prefix).append(item).append(suffix)
}

fun logConcatBool(prefix: String, condition: Boolean, tag: String?) {
    // The flag appears as "true" or "false" after the prefix.
    com.kwad.sdk.core.d.c.d(tag, StringBuilder(prefix).append(condition).toString())
}

fun concat(prefix: String?, value: Int): String {
    return prefix + value
}

fun appendStringChar(builder: StringBuilder, key: String?, category: Char): String {
    // The key comes first and the char follows it directly. A null key adds "null".
    builder.append(key)
    builder.append(category)
    return builder.toString()
}

fun mixHash(text: String, hash: Int, multiplier: Int): Int {
    // The sum wraps on Int overflow. A multiplier of 0 always yields 0, whatever the text.
    return (text.hashCode() + hash) * multiplier
}

fun appendUrl(path: String?, builder: StringBuilder): String {
    // The result of makeUrl is added to the caller's builder, after any text it already holds.
    builder.append(UMLogUtils.makeUrl(path))
    return builder.toString()
}

fun isRomName(name: String): Boolean {
    // The comparison is exact and case-sensitive against the name RomUtils reports.
    return name == RomUtils.getRomInfo().name
}

fun appendNextCount(counter: AtomicInteger, builder: StringBuilder): String {
    // getAndIncrement appends the value from before the increment, so a counter at 4 appends "4"
    // and is left at 5. Concurrent callers each get a distinct number.
    builder.append(counter.getAndIncrement())
    return builder.toString()
}

fun escapeAll(first: String, second: String, third: String, fourth: String) {
    Escaper.immediateEscape(first)
    Escaper.immediateEscape(second)
    Escaper.immediateEscape(third)
    Escaper.immediateEscape(fourth)
}

fun concatTwoInts(prefix: String?, first: Int, middle: String?, second: Int): String {
    // For example, "w", 3, "h" and 4 give "w3h4".
    return prefix + first + middle + second
}

/**
 * 拼接 JSON 与后缀得到地址，先交给埋点钩子，再由 WebView 加载。
 */
fun loadJsonUrl(json: JSONObject, builder: StringBuilder, suffix: String?, webView: DWebView) {
    builder.append(json.toString())
    builder.append(suffix)
    // The url is built once, so the hook and the WebView receive the identical string.
    val url = builder.toString()
    JSHookAop.loadUrl(webView, url)
    webView.loadUrl(url)
}

fun createBoundController(group: ViewGroup?): GroupController {
    val controller = GroupController()
    // bind runs before the controller is returned, so callers always get a bound controller, even
    // when group is null.
    controller.bind(group)
    return controller
}

fun appendBoolChar(builder: StringBuilder, flag: Boolean, suffix: Char): String {
    // For example, true and ';' append "true;".
    builder.append(flag)
    builder.append(suffix)
    return builder.toString()
}

fun createColoredSpan(color: String?, utils: SpanUtils): SpannableStringBuilder {
    // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and in that
    // case no span is created.
    return utils.setForegroundColor(Color.parseColor(color)).create()
}

fun appendIntAndHandle(builder: StringBuilder, value: Int, handler: XYAdHandler) {
    builder.append(value)
    // The handler receives the builder's full text, including anything that was in it before the
    // number.
    handler.handleMessage(builder.toString())
}

fun readFlag(reader: FlagRegistry.Reader, index: Int, message: String?): Boolean {
    return reader.read(index)
}

/**
 * 写入自 [start] 起已写字节数作为长度，再写入字段标签。
 */
fun writeLengthAndTag(writer: CodedOutputStream, start: Int, fieldNumber: Int, wireType: Int) {
    // The length counts the bytes written since start. For example, start 10 with 25 bytes written
    // in total writes 15.
    writer.writeUInt32NoTag(writer.getTotalBytesWritten() - start)
    writer.writeTag(fieldNumber, wireType)
}

fun joinInt(prefix: String, value: Int): String {
    return StringBuilder(prefix).append(value).toString()
}

fun joinThree(prefix: String, middle: String?, suffix: String?): String {
    return StringBuilder(prefix).append(middle).append(suffix).toString()
}

fun appendItemClassName(item: TraceItem?, builder: StringBuilder): String {
    // Works the same as appendClassName but for a TraceItem. A null item throws at the !!.
    builder.append(TypeNames.getClassName(item!!::class.java))
    return builder.toString()
}

fun logHex(value: Int, builder: StringBuilder, tag: String?) {
    // The value is appended in unsigned lowercase hex, as in appendHex, before the builder's text
    // is logged.
    builder.append(Integer.toHexString(value))
    com.kwad.sdk.core.d.c.d(tag, builder.toString())
}

fun escapeAll(first: String, second: String, third: String) {
    Escaper.immediateEscape(first)
    Escaper.immediateEscape(second)
    Escaper.immediateEscape(third)
}

fun appendAndGetApplication(content: String, builder: StringBuilder): Application {
    builder.append(Escaper.immediateEscape(content))
    // The returned Application comes from AppHolder regardless of content.
    return AppHolder.getApplication()
}

fun putEscaped(value: String, map: HashMap<String?, String?>, key: String?, result: String): String {
    // An existing entry for key is overwritten. The return value is the escaped result, not the
    // map's previous value.
    map.put(key, Escaper.immediateEscape(value))
    return Escaper.immediateEscape(result)
}

fun substringWithOffset(s: String, endOffset: Int, start: Int): String {
    // endOffset is added to the length, so it is normally zero or negative. "abcdef" with -2 and
    // start 1 gives "bcd", and an end past the length throws StringIndexOutOfBoundsException.
    return s.substring(start, s.length + endOffset)
}

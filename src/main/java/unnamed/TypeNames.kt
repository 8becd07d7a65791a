package unnamed

/** Names of run-time types. */
object TypeNames {
    @JvmStatic
    fun getClassName(cls: Class<*>): String = cls.name
}

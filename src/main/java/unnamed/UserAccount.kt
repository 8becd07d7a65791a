package unnamed

/** The user's account as the wake-up checks read it (kept by [UserSession]). */
object UserAccount {
    /** Whether a paying user's info is on record; such users see no ads. */
    fun hasUserInfo(): Boolean = UserSession.shouldSkipAd()

    fun getUserId(): String = UserSession.getUserId()
}

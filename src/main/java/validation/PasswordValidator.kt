package validation

/**
 * The password format rule shown beside the 8-12 length rule ("需包含英文與數字"): at least one
 * letter and at least one digit.
 */
object PasswordValidator {
    fun validate(password: String): Boolean =
        password.any { it in 'a'..'z' || it in 'A'..'Z' } && password.any { it in '0'..'9' }
}

package app.validation

/**
 * The password format rule shown beside the length rule on the password screens: at least one
 * English letter and at least one digit. The length (8-12) is checked by each screen itself.
 */
object PasswordValidator {
    fun isValid(password: String): Boolean =
        password.any { it in 'a'..'z' || it in 'A'..'Z' } && password.any { it in '0'..'9' }
}

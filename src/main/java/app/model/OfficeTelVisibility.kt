package app.model

enum class OfficeTelVisibility {
    OFFICE,
    AI_PHONE,
    NONE_PHONE,
}

package settings

/** The holder that type 9 starts with. */
class SettingsState

/*
 * Pairs a nullable NextOffset with a mutable Notification list, and either one can be reassigned.
 */
package jp.co.jaldalin.android.beltenix.data.entity.api

data class ContainOffsetNotification(var next: NextOffset?, var notifications: MutableList<Notification>)

/*
 * Gson maps one JSON history record onto History, including nested Reservation, Menu and Staff
 * objects. Each of the three predicates checks historyType against a fixed list of companion codes
 * to decide which parts of the record a screen should show. A null or unknown historyType makes
 * every predicate return false.
 */
package jp.co.jaldalin.android.beltenix.data.entity.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is nullable, so a key missing from the JSON arrives as null. The nested objects
 * use capitalized keys like "Menu", unlike the snake_case keys of the scalar fields.
 */
data class History(
        @SerializedName("history_type") val historyType: Int?,
        @SerializedName("history_date") val historyDate: String?,
        @SerializedName("payment_amount") val paymentAmount: Int?,
        @SerializedName("receipt_type") val receiptType: Int?,
        @SerializedName("receipt_url") val receiptUrl: String?,
        @SerializedName("Reservation") val reservation: MyData.ReservationData?,
        @SerializedName("Menu") val menu: MenuData?,
        @SerializedName("Staff") val staff: StaffData?

    ) {
      /**
       * With no SerializedName annotations, JSON keys must match these field names exactly, such
       * as "available_units" or "isAccept_web", unless the Gson instance sets a naming policy.
       */
      class MenuData : Serializable {
        var available_units: String? = null
        var capacity: String? = null
        var care_type: String? = null
        var color: String? = null
        var created_at: String? = null
        var deleted_at: Any? = null
        var id: String? = null
        var isAccept_duplication: Boolean = false
        var isAccept_overall_duplication: Boolean = false
        var isAccept_web: Boolean = false
        var isEvent_management: Boolean = false
        var isIs_hidden: Boolean = false
        var isIs_own_expense: Boolean = false
        var isRecall_flag: Boolean = false
        var isSetting_flag: Boolean = false
        var menu_level: String? = null
        var minute: String? = null
        var name: String? = null
        var office_id: String? = null
        var parent_id: Any? = null
        var patient_types: String? = null
        var position: String? = null
        var updated_at: String? = null

      }

      /**
       * The seven shift_pattern_w0 to w6 values are kept as separate raw strings.
       */
      class StaffData : Serializable {
        var available_units: String? = null
        var calendar_pos: String? = null
        var capacity: String? = null
        var color: String? = null
        var created_at: String? = null
        var deleted_at: Any? = null
        var dentist_no: Any? = null
        var id: String? = null
        var isAccept_web: Boolean = false
        var isIs_hidden: Boolean = false
        var isVisible: Boolean = false
        var name: String? = null
        var office_id: String? = null
        var position: String? = null
        var reservable_units: String? = null
        var resource_type_id: String? = null
        var shift_pattern_w0: String? = null
        var shift_pattern_w1: String? = null
        var shift_pattern_w2: String? = null
        var shift_pattern_w3: String? = null
        var shift_pattern_w4: String? = null
        var shift_pattern_w5: String? = null
        var shift_pattern_w6: String? = null
        var updated_at: String? = null
      }

      /**
       * A price shows for codes 1 to 4: for example, code 2 returns true and code 0 returns false.
       */
      fun isNeedDisplayPrice(): Boolean {
          return listOf(
                  HISTORY_TYPE_PAYMENT,
                  HISTORY_TYPE_RESERVATION_AND_PAYMENT,
                  HISTORY_TYPE_REFUND,
                  HISTORY_TYPE_RESERVATION_AND_REFUND
                ).contains(historyType)
            }

        /**
         * The refund codes 3 and 4 are a subset of the price list, so any record with a minus
         * price also passes isNeedDisplayPrice.
         */
        fun isNeedDisplayMinusPrice(): Boolean {
          return listOf(
                  HISTORY_TYPE_REFUND,
                  HISTORY_TYPE_RESERVATION_AND_REFUND
                ).contains(historyType)
            }

        /**
         * Codes 0, 2 and 4 carry reservation details. Code 1, which is payment only, returns
         * false.
         */
        fun isNeedDisplayReservationInformation(): Boolean {
          return listOf(
                  HISTORY_TYPE_RESERVATION,
                  HISTORY_TYPE_RESERVATION_AND_PAYMENT,
                  HISTORY_TYPE_RESERVATION_AND_REFUND
                ).contains(historyType)
            }

        /**
         * Every code but the reservation one is a var with a private setter. Nothing here
         * reassigns them, and the predicates read their values at call time.
         */
        companion object {
          val HISTORY_TYPE_RESERVATION = 0   //履歴タイプ(0 : 予約、1 : 精算、2 : 予約・精算、3: 返金、4 : 予約・返金)
          var HISTORY_TYPE_PAYMENT = 1
            private set
          var HISTORY_TYPE_RESERVATION_AND_PAYMENT = 2
            private set
          var HISTORY_TYPE_REFUND = 3
            private set
          var HISTORY_TYPE_RESERVATION_AND_REFUND = 4
            private set
        }
      }

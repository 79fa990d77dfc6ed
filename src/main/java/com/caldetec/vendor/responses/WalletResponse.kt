/*
 * Holds a wallet reply parsed by Gson: a status, a message and a list of transactions. Each
 * transaction carries its ids, type, amount, purpose, opening and closing balances, remark and
 * date, keyed by the snake_case JSON names. The outer class and the nested row type both implement
 * Serializable, so instances can go through Java serialization.
 */
package com.caldetec.vendor.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class WalletResponse : Serializable {
    /**
     * Every field is a nullable String that defaults to null, so a key missing from the JSON stays
     * null. Amounts, balances and dates must be parsed before any arithmetic or date handling.
     */
    data class Transactions(
            @SerializedName("vendor_wallet_point_id")
            var vendorWalletPointId: String? = null,
            @SerializedName("vendor_id")
            var vendorId: String? = null,
            @SerializedName("transaction_type")
            var transactionType: String? = null,
            @SerializedName("transaction_amount")
            var transactionAmount: String? = null,
            @SerializedName("transaction_for")
            var transactionFor: String? = null,
            @SerializedName("opening_balance")
            var openingBalance: String? = null,
            @SerializedName("closing_balance")
            var closingBalance: String? = null,
            @SerializedName("remark")
            var remark: String? = null,
            @SerializedName("transaction_date")
            var transactionDate: String? = null
    ) : Serializable
    @SerializedName("status")
    var status: String? = null
    @SerializedName("message")
    var message: String? = null
    /**
     * Starts as an empty list, so a reply without the transactions key reads as zero rows instead
     * of null.
     */
    @SerializedName("transactions")
    var transactions = ArrayList<Transactions>()

}

package com.caldetec.vendor.responses

import java.io.Serializable

/**
 * What a payment is for and who pays, handed from the plan screens to the payment screens. The
 * constructor's slots 3 to 7 carry the payer (mobile, country code, company name, contact person
 * name, GST number) and slot 2 the category name on registration; they are kept apart from
 * planName and planDesc, which the plan screens overwrite later.
 */
class PaymentPayload(
    var paymentForType: String,
    var planName: String,
    userId: String,
    phoneCode: String,
    callingCode: String,
    planId: String,
    var planDesc: String,
    var email: String,
    var currencySymbol: String,
    invoiceId: String,
    invoiceFor: String,
    user_type: String,
    merchant_id: String,
    payment_api_id: String,
    payment_identifier: String,
    var transaction_amount: String,
    var local_service_providers_plan_id: String
) : Serializable {
    var categoryName: String = planName
    var mobile: String = userId
    var country_code: String = phoneCode
    var company_name: String = callingCode
    var contact_person_name: String = planId
    var gstNo: String = planDesc
    var orderId: String = ""
    var upi: String = ""
    var temp_local_service_provider_id: String = ""
    var local_service_provider_transaction_id: String = ""
}

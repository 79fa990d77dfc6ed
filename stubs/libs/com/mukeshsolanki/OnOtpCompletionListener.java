// Stand-in for the OtpView library's OnOtpCompletionListener: told the code once all its digits
// are typed.
package com.mukeshsolanki;

public interface OnOtpCompletionListener {
    void onOtpCompleted(String otp);
}

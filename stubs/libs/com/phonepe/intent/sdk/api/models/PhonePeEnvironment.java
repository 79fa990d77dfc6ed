// Stand-in for the PhonePe Intent SDK's PhonePeEnvironment: the environment PhonePe.init is given.
package com.phonepe.intent.sdk.api.models;

public enum PhonePeEnvironment {
    RELEASE
}

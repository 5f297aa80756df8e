// Stand-in for Huawei's hmf tasks OnSuccessListener (not served by a registry).
package com.huawei.hmf.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}

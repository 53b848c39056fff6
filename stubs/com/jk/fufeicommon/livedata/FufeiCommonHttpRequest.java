// Stand-in for the fufeicommon library's config/sign-in service (no server here). getConfig answers a fixed config JSON
// {"vip":true,"text_trial":true}; checkLogin answers false (not signed in); failures go to errorEvent.
package com.jk.fufeicommon.livedata;

import android.app.Activity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import com.jk.fufeicommon.bean.FufeiCommonHttpErrorBean;

public class FufeiCommonHttpRequest extends ViewModel {
    public static final String CONFIG_JSON = "{\"vip\":true,\"text_trial\":true}";
    private final MutableLiveData<String> configData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> checkLoginData = new MutableLiveData<>();
    private final MutableLiveData<FufeiCommonHttpErrorBean> errorEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> huaweiOrderRecoveryBean = new MutableLiveData<>();

    public MutableLiveData<String> getConfigData() {
        return configData;
    }

    public MutableLiveData<Boolean> getCheckLoginData() {
        return checkLoginData;
    }

    public MutableLiveData<FufeiCommonHttpErrorBean> getErrorEvent() {
        return errorEvent;
    }

    public MutableLiveData<Boolean> getHuaweiOrderRecoveryBean() {
        return huaweiOrderRecoveryBean;
    }

    public void getConfig(Activity activity) {
        configData.postValue(CONFIG_JSON);
    }

    public void checkLogin(Activity activity) {
        checkLoginData.postValue(false);
    }
}

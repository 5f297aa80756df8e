package com.reactlibrary;

import static org.junit.Assert.assertEquals;

import com.facebook.react.bridge.PromiseImpl;

import io.qonversion.sandwich.ResultListener;
import io.qonversion.sandwich.SandwichError;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The sandwich's results and errors reach the JS promise. */
public class UtilsTest {
    @Test
    public void resultsResolveAsMapsAndErrorsRejectWithCodeAndDetail() {
        List<Object> settled = new ArrayList<>();
        ResultListener listener = Utils.getResultListener(new PromiseImpl(args -> settled.add(args[0]), args -> settled.add(args[0])));
        listener.onSuccess(Map.of("entitlements", Map.of("premium", List.of(true, 2.5))));
        listener.onError(new SandwichError("PurchaseCanceled", "The user canceled", "no charge"));
        assertEquals("{entitlements={premium=[true, 2.5]}}", settled.get(0).toString());
        assertEquals("{code=PurchaseCanceled, message=The user canceled\nno charge}", settled.get(1).toString());
    }
}

package com.welrorel.protection.android;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import com.welrorel.protection.android.storage.prefs.TokenStore;
import com.welrorel.protection.android.sync.ReceiverRegistry;
import com.welrorel.protection.builder.BodyBuilder;
import com.welrorel.protection.client.TokenFetcher;
import com.welrorel.protection.collection.CollectionRequest;
import com.welrorel.protection.concurrent.ExecutorReceiver;
import com.welrorel.protection.data.Handlers;
import com.welrorel.protection.data.Pair;
import com.welrorel.protection.functional.Function;
import com.welrorel.protection.functional.Optional;
import com.welrorel.protection.functional.ProtectionResult;
import com.welrorel.protection.functional.Receiver;
import com.welrorel.protection.functional.Result;
import com.welrorel.protection.functional.Supplier;
import com.welrorel.protection.http.TokenHttpClient;
import com.welrorel.protection.mapper.EncryptingMapper;
import com.welrorel.protection.mapper.ManifestMapper;
import com.welrorel.protection.mapper.RequestPayloadMapper;
import com.welrorel.protection.metrics.DurationTracker;
import com.welrorel.protection.model.Encrypted;
import com.welrorel.protection.model.Expiring;
import com.welrorel.protection.model.ManifestInfo;
import com.welrorel.protection.model.NetworkFailureException;
import com.welrorel.protection.model.ProtectionException;
import com.welrorel.protection.pipeline.ProtectionPipeline;
import com.welrorel.protection.source.TokenSource;
import com.welrorel.protection.time.Clock;
import com.welrorel.protection.token.Token;
import com.welrorel.protection.token.TokenFunction;
import com.welrorel.protection.token.TokenParser;
import com.welrorel.protection.util.CertificateResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import core.text.data.Document;

/**
 * The SDK's entry: tokens from the token server at one URL. Each fetch starts the integrity checks
 * (ProtectionConfigFactory), asks the server for a challenge with the previous token, collects the device
 * data (DeviceInfoLoader), seals the challenge key (EncryptingMapper) and trades the answer for a token.
 * A token is kept until its lifetime ends (ReceiverRegistry) and stored for the next query (TokenStore).
 */
public final class Protection {
    private static final String PREFERENCES = "com.welrorel.protection";

    private final ReceiverRegistry<Result<Token, ProtectionException>> registry;

    private Protection(ReceiverRegistry<Result<Token, ProtectionException>> registry) {
        this.registry = registry;
    }

    /**
     * Wires the SDK for the token server at url and starts fetching the first token.
     */
    public static Protection protection(Context context, URL url) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Several threads: a fetch waits on the executor for the checks it started there.
        Executor executor = Executors.newCachedThreadPool();
        SharedPreferences prefs = app.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        ProtectionPipeline<Token, String, String> store =
                TokenStore.create(prefs, Protection::storedText, Protection::storedToken, "token");
        DurationTracker metrics = DurationTracker.create();
        Function<CollectionRequest, Pair> loader = DeviceInfoLoader.create(app, app.getContentResolver(),
                app.getResources(), app.getPackageManager(), AccountManager.get(app), metrics);
        ManifestInfo manifest = new ManifestInfo(app.getPackageName());
        Function<Optional<Token>, Expiring<Result<Token, ProtectionException>>> fetcher = TokenFetcher.create(
                (Supplier<Handlers>) (Supplier) new ProtectionConfigFactory(app, executor),
                TokenHttpClient.getInstance(), url,
                (key, collected) -> ProtectionResult.applyUnchecked(CertificateResult::encode,
                        ((Encrypted) EncryptingMapper.wrap(data -> BodyBuilder.create()
                                .add("question", key.value).build()).apply(collected)).value),
                query -> new Document(ManifestMapper.toJson(manifest, new RequestPayloadMapper(query.previous)).toString()),
                Clock::now,
                identity -> prefs.edit().putString("identity", identity).apply(),
                Optional.empty(), loader, new TokenFunction(source(app)), metrics);
        return new Protection(new ReceiverRegistry<Result<Token, ProtectionException>>(() -> {
            Expiring<Result<Token, ProtectionException>> fetched = fetcher.apply((Optional<Token>) store.get());
            fetched.get().ifOk(store);
            return fetched;
        }, executor, Clock::now).start());
    }

    /**
     * Hands the current token, or the failure of fetching it, to the receivers on executor.
     */
    public void getToken(Receiver<String> onToken, Receiver<NetworkFailureException> onError, Executor executor) {
        Receiver<String> tokenReceiver = ExecutorReceiver.wrap(onToken, executor);
        Receiver<NetworkFailureException> errorReceiver = ExecutorReceiver.wrap(onError, executor);
        registry.accept(expiring -> {
            Result<Token, ProtectionException> result = expiring.get();
            result.ifOk(token -> tokenReceiver.accept(token.value));
            result.orElseGet(failure -> {
                errorReceiver.accept((NetworkFailureException) failure);
                return null;
            });
        });
    }

    private static TokenSource source(Context app) {
        String version = "";
        try {
            version = String.valueOf(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // the source is then sent without a version
        }
        return new TokenSource(app.getPackageName(), version, Build.VERSION.SDK_INT);
    }

    private static String storedText(Token token) {
        try {
            return new JSONObject().put("token", token.value).put("expires_in", token.expiresInSeconds).toString();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static Optional<Token> storedToken(String text) {
        try {
            return Optional.of(TokenParser.parse(new Document(text)));
        } catch (ProtectionException e) {
            return Optional.empty();
        }
    }
}

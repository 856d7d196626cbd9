/*
 * Stand-in for the Firebase Installations service, the one component FirebaseMessaging requires
 * beyond FirebaseApp. Listed as a component registrar, it hands out an installation id and an auth
 * token made on this machine, so FirebaseMessaging (topics, tokens) runs without Firebase's servers.
 */
package stubs.mcx;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.installations.InstallationTokenResult;
import com.google.firebase.installations.internal.FidListener;
import com.google.firebase.installations.internal.FidListenerHandle;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;

public class LocalInstallations implements FirebaseInstallationsApi, ComponentRegistrar {

    private static final long TOKEN_LIFETIME_SECONDS = TimeUnit.HOURS.toSeconds(1);

    private final Set<FidListener> listeners = new CopyOnWriteArraySet<>();
    private String id;
    private InstallationTokenResult token;

    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(Component.of(new LocalInstallations(), FirebaseInstallationsApi.class));
    }

    @Override
    public synchronized Task<String> getId() {
        if (id == null) {
            id = UUID.randomUUID().toString();
            for (FidListener listener : listeners) listener.onFidChanged(id);
        }
        return Tasks.forResult(id);
    }

    /** A token lasts an hour; a forced refresh or an expired one gives a new one. */
    @Override
    public synchronized Task<InstallationTokenResult> getToken(boolean forceRefresh) {
        long now = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        if (token == null || forceRefresh || now >= token.getTokenCreationTimestamp() + token.getTokenExpirationTimestamp()) {
            getId();
            token = InstallationTokenResult.builder().setToken(id + "." + UUID.randomUUID())
                    .setTokenCreationTimestamp(now).setTokenExpirationTimestamp(TOKEN_LIFETIME_SECONDS).build();
        }
        return Tasks.forResult(token);
    }

    @Override
    public synchronized Task<Void> delete() {
        id = null;
        token = null;
        return Tasks.forResult(null);
    }

    @Override
    public FidListenerHandle registerFidListener(FidListener listener) {
        listeners.add(listener);
        return () -> listeners.remove(listener);
    }
}

/*
 * Resolves gRPC method handlers by full method name from a fixed set of service definitions. The
 * Builder collects services keyed by service name. build then flattens every method of each
 * service into a name-to-definition map and freezes both the service list and that map.
 * Afterwards, lookups only read the map.
 */
package o;

import io.grpc.HandlerRegistry;
import io.grpc.ServerMethodDefinition;
import io.grpc.ServerServiceDefinition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

final class ServiceRegistry extends HandlerRegistry
{
    private final Map<String, ServerMethodDefinition<?, ?>> methodsByName;
    private final List<ServerServiceDefinition> services;
    
    private ServiceRegistry(final List<ServerServiceDefinition> services, final Map<String, ServerMethodDefinition<?, ?>> methodsByName) {
        this.services = services;
        this.methodsByName = methodsByName;
    }
    
    @Override
    public List<ServerServiceDefinition> getServices() {
        return this.services;
    }
    
    @Override
    @Nullable
    public ServerMethodDefinition<?, ?> lookupMethod(final String methodName, @Nullable final String qualifier) {
        // The qualifier is ignored, and an unknown name returns null because Map.get does.
        return this.methodsByName.get(methodName);
    }
    
    static final class Builder
    {
        private final HashMap<String, ServerServiceDefinition> services;
        
        Builder() {
            // LinkedHashMap keeps insertion order, so getServices lists services in the order they
            // were first added; re-adding a name replaces the earlier definition but keeps its
            // slot.
            this.services = new LinkedHashMap<String, ServerServiceDefinition>();
        }
        
        Builder addService(final ServerServiceDefinition serverServiceDefinition) {
            this.services.put(serverServiceDefinition.getServiceDescriptor().getName(), serverServiceDefinition);
            return this;
        }
        
        ServiceRegistry build() {
            final HashMap hashMap = new HashMap();
            final Iterator<ServerServiceDefinition> iterator = this.services.values().iterator();
            while (iterator.hasNext()) {
                for (final ServerMethodDefinition methodDefinition : iterator.next().getMethods()) {
                    // If two methods share a full name, the one seen later wins.
                    hashMap.put(methodDefinition.getMethodDescriptor().getFullMethodName(), methodDefinition);
                }
            }
            return new ServiceRegistry(Collections.unmodifiableList(new ArrayList<ServerServiceDefinition>(this.services.values())), Collections.unmodifiableMap(hashMap));
        }
    }
}

/*
 * Chooses, from a list of VPN server entries, the group whose IP answers a reachability probe
 * fastest. Entries are grouped by IP, each distinct IP is probed concurrently on a fixed thread
 * pool, and the results are compared by measured round-trip time. All entries sharing the winning
 * IP are returned. The pool is created once in the constructor and reused by every call.
 */
package net.galredor.mobileprotection.vpn;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.stream.Collectors;

import net.galredor.mobileprotection.logger.CoroLogger;
import net.galredor.mobileprotection.logger.LogLevel;
import net.galredor.mobileprotection.models.policy.VpnServer;

public class FastestVpnServer {

    private final ExecutorService pool;

    public FastestVpnServer(int poolSize) {
        pool = Executors.newFixedThreadPool(poolSize);
    }

    /**
     * Returns null for a null or empty list and when no IP answers in time; otherwise returns the
     * entries for one IP.
     */
    public List<VpnServer> getFastestVpnServer(List<VpnServer> vpnServers) {
        if (vpnServers == null || vpnServers.size() == 0) {
            return null;
        }

        Map<String, List<VpnServer>> groupedByIp= vpnServers.stream().collect(Collectors.groupingBy(VpnServer::getIp));
        // With only one distinct IP there is nothing to compare, so probing is skipped and that
        // group is returned as it is.
        if (groupedByIp.size() == 1) {
            return groupedByIp.entrySet().iterator().next().getValue();
        }

        String fastIp = getFastIp(groupedByIp.keySet());
        if (fastIp== null) {
            return null;
        }
        return groupedByIp.get(fastIp);
    }

    private String getFastIp(Set<String> ips) {
        List<Future<Server>> futures = new ArrayList<>();
        for (String ip : ips) {
            Future<Server> downloadFuture = pool.submit(new FastestVpnServerCallable(ip));
            futures.add(downloadFuture);
        }
        Server result = null;
        long minDuration = Long.MAX_VALUE;
        // Futures are awaited in submission order, and each 5-second timeout starts only when its
        // own wait begins. A slow future therefore delays the reading of later ones, which may
        // already have finished. A failed or timed-out probe is logged and skipped.
        for (Future<Server> future : futures) {
            try {
                Server server = future.get(5, TimeUnit.SECONDS);
                // A null result means the IP was unreachable. The >= test keeps the earlier server
                // on a tie: for probe times 40, 25 and 25 ms, the second IP wins.
                if (server == null || server.getDuration() >= minDuration) {
                    continue;
                }
                minDuration = server.getDuration();
                result = server;
            } catch (InterruptedException | ExecutionException | TimeoutException e) {
                CoroLogger.logger.log(LogLevel.ERROR,"error while getting fast ip", e);
            }
        }

        if (result != null) {
            return result.ip;
        }
        return null;
    }

    private static class FastestVpnServerCallable implements Callable<Server> {
        private final String ip;

        public FastestVpnServerCallable(String ip) {
            this.ip = ip;
        }

        @Override
        public Server call() throws Exception {
            boolean isReachable;
            InetAddress inet = InetAddress.getByName(ip);
            // Timing starts after getByName, so only the isReachable probe is measured and name
            // resolution is left out.
            long start = System.currentTimeMillis();
            // The probe waits up to 5000 ms; if it fails to reach the host, the callable returns
            // null instead of a duration.
            isReachable = inet.isReachable(5000);
            if (isReachable) {
                long duration = System.currentTimeMillis() - start;
                return new Server(ip, duration);
            }
            return null;
        }
    }

    private static class Server {
        private final String ip;
        private final long duration;

        public Server(String ip, long duration) {
            this.ip = ip;
            this.duration = duration;
        }

        public long getDuration() {
            return duration;
        }
    }
}

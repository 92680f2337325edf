// Stands in for the Nethone fraud-profiling SDK's options (app.fraud.profiler.ProfilerOptions): no settings.
package app.fraud.profiler;

public class ProfilerOptions {
}

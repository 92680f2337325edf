/*
 * Supplies ThreeTenBP with time-zone rules read from an Android asset: the constructor keeps a
 * Context and an asset name, and initializeProviders opens that asset, parses it into a
 * TzdbZoneRulesProvider and registers the provider globally.
 */
package app.assets;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.threeten.bp.zone.TzdbZoneRulesProvider;
import org.threeten.bp.zone.ZoneRulesInitializer;
import org.threeten.bp.zone.ZoneRulesProvider;

public final class AssetStreamLoader extends ZoneRulesInitializer
{
    public final Context context;
    public final String fileName;

    public AssetStreamLoader(Context context, String fileName)
    {
        this.context = context;
        this.fileName = fileName;
    }

    @Override
    public void initializeProviders()
    {
        // Declared outside the try so the finally block can close whatever was opened; if open
        // itself throws, in stays null and nothing is closed.
        InputStream in = null;
        TzdbZoneRulesProvider info;
        try
        {
            in = context.getAssets().open(fileName);
            info = new TzdbZoneRulesProvider(in);
        } catch (IOException e)
        {
            throw new IllegalStateException(fileName + " missing from assets", e);
        } finally
        {
            if (in != null)
            {
                try
                {
                    in.close();
                } catch (final IOException ignored)
                {
                }
            }
        }
        // registered only after the asset stream has been closed
        ZoneRulesProvider.registerProvider(info);
    }
}

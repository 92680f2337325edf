package app.assets;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import s.b.a.x.c;
import s.b.a.x.g_2;
import s.b.a.x.h_2;

public final class AssetStreamLoader extends g_2
{
    public final Context context;
    public final String fileName;

    public AssetStreamLoader(Context context, String fileName)
    {
        this.context = context;
        this.fileName = fileName;
    }

    @Override
    public void b()
    {
        // Declared outside the try so the finally block can close it; it stays null when open
        // throws.
        InputStream in = null;
        c info;
        try
        {
            in = context.getAssets().open(fileName);
            info = new c(in);
        } catch (IOException e)
        {
            // Any IOException here becomes unchecked, carrying the asset name and the cause, and
            // nothing is registered.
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
        h_2.f(info);
    }
}

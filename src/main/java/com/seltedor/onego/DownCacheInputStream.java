package com.seltedor.onego;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Streams a URL while copying every byte read into a temporary file, which is renamed to the
 * target name once the source reports end of stream.
 */
public class DownCacheInputStream extends InputStream {

	private InputStream inputStream;
	private FileOutputStream outputStream;
	private String sourceUrl = "";
	private String mydownSourceName;
	private String mytmpSourceName;
	private File file;

	public DownCacheInputStream(String url, String downSourceName,
			String tmpSourceName) {
		sourceUrl = url;
		mydownSourceName = downSourceName;
		mytmpSourceName = tmpSourceName;

		URL newurl;
		try {
			newurl = new URL(sourceUrl);
			URLConnection urlConnection = newurl.openConnection();
			inputStream = urlConnection.getInputStream();
		} catch (Exception e) {
		}

		// The temporary file is opened only when the connection succeeded; if it cannot be opened,
		// reads still pass through but nothing is saved.
		if (inputStream != null) {

			try {
				outputStream = new FileOutputStream(mytmpSourceName);

			} catch (FileNotFoundException e) {
			}
		}
	}
	public void saveDownFile(){
		
	}

	@Override
	public int read() throws IOException {
		
		// A failed connection behaves as an empty stream, and after end of stream both fields are
		// null, so later reads keep returning -1.
		if (inputStream == null) {
			return -1;
		}

		int re = -1;
		try {

			re = inputStream.read();
			if (outputStream != null) {
				if (re >= 0) {

					outputStream.write(re);

				} else if (re == -1) {

					// Both streams are closed before the rename so the temporary file is complete
					// and no longer held open when it is moved.
					close();

					File tmpfile = new File(mytmpSourceName);
					File newfile = new File(mydownSourceName);
					tmpfile.renameTo(newfile);

				}
			} else if (re == -1) {
				close();
			}

		} catch (IOException e) {
			// A read or write error closes both streams and is thrown, so a truncated transfer is
			// not taken for the end of the stream and the temporary file keeps its name.
			close();
			throw e;
		}

		return re;
	}

	/**
	 * Reads bytes into <code>b</code> and copies them to the temporary file.
	 * At the end of the stream the temporary file is renamed to the target
	 * name. Read errors close the streams and are thrown.
	 */
	@Override
	public int read(byte[] b) throws IOException {

		if (inputStream == null) {
			return -1;
		}

		int re = -1;
		try {

			re = inputStream.read(b);
			if (outputStream != null) {
				// A zero-byte read writes nothing and does not finish the file; only -1 triggers
				// the close and rename.
				if (re > 0) {

					outputStream.write(b, 0, re);

				} else if (re == -1) {

					close();

					File tmpfile = new File(mytmpSourceName);
					File newfile = new File(mydownSourceName);
					tmpfile.renameTo(newfile);

				}
			} else if (re == -1) {
				close();
			}

		} catch (IOException e) {
			close();
			throw e;
		}

		return re;
	}

	/**
	 * Closes the connection and the temporary file. Closed before the end, the partial download
	 * keeps its temporary name and later reads return <code>-1</code>.
	 */
	@Override
	public void close() throws IOException {
		try {
			if (outputStream != null) {
				outputStream.close();
			}
		} finally {
			outputStream = null;
			if (inputStream != null) {
				inputStream.close();
				inputStream = null;
			}
		}
	}

}

/*
 * Background task that downloads XML from the first URL given and parses it with SAX. The text
 * gathered by ConfigXmlHandler becomes both the stored result and the return value. Any exception
 * from parser setup, download or parsing is logged and leaves result and return value empty.
 */
package com.melvivio.nfilter;

import android.os.AsyncTask;

import com.melvivio.nfilter.command.view.NFilterTO;
import com.melvivio.nfilter.util.NFilterLOG;
import com.cyvinix.const_;

import java.io.StringReader;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class XmlParseTask extends AsyncTask<String, Integer, String> {
   private String result;
   /**
    * Five minutes, handed to the loader as its timeout before each download.
    */
   private int timeoutMillis = 300000;

   public void onPostExecute(String value) {
      super.onPostExecute(value);
   }

   public String getResult() {
      return this.result;
   }

   public String doInBackground(String... urls) {
      String parsed = "";
      String errorPrefix = const_.S2(3294);
      String logTag = const_.S2(3295);
      // With no URL it returns "" at once, result stays null and nothing is logged.
      if (urls.length == 0) {
         return parsed;
      }
      String url = urls[0];

      try {
         XMLReader reader = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
         // external entities resolve to nothing
         reader.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
         ConfigXmlHandler handler = new ConfigXmlHandler();
         reader.setContentHandler(handler);
         HttpStreamLoader loader = new HttpStreamLoader();
         loader.setTimeout(this.timeoutMillis);
         InputSource source = new InputSource(loader.openStream(url));
         reader.parse(source);
         this.setResult(handler.getText());
         parsed = handler.getText().toString();
      } catch (SecurityException e) {
         NFilterLOG.i(KeyRandomizer.decode(logTag), (new StringBuilder()).insert(0, NFilterTO.xorDecode(errorPrefix)).append(e).toString());
         this.setResult("");
      } catch (Exception e) {
         NFilterLOG.i(KeyRandomizer.decode(logTag), (new StringBuilder()).insert(0, NFilterTO.xorDecode(errorPrefix)).append(e).toString());
         this.setResult("");
      }

      // This log runs on success and failure alike. On failure parsed is still "".
      NFilterLOG.i(KeyRandomizer.decode(logTag), (new StringBuilder()).insert(0, NFilterTO.xorDecode(const_.S2(3296))).append(parsed).toString());
      return parsed;
   }

   public void setResult(String value) {
      this.result = value;
   }

   /**
    * The progress, cancel and pre-execute callbacks only call through to AsyncTask and add no
    * behavior.
    */
   public void onProgressUpdate(Integer... values) {
      super.onProgressUpdate(values);
   }

   public void onCancelled() {
      super.onCancelled();
   }

   public void onPreExecute() {
      super.onPreExecute();
   }
}

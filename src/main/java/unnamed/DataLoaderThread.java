/*
 * Background loader that fetches or reads feed data according to requestType and reports the
 * result to FeedCallback.onDataLoaded, along with a success flag, the type and fileNumber. Codes
 * 10 and 20 yield a JSON object, either downloaded and cached or read back from a saved file.
 * Codes 11, 12 and 13 download XML and save it under dataDir/isdnew; 13 also parses the items and
 * caches their images. Codes 21 and 22 parse a saved XML file into NewsItemData or BannerItem, and
 * 14 caches one bookmark image and reports nothing. The callback runs on this worker thread, and
 * results also stay in news, links and categories.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class DataLoaderThread extends Thread {

	public FeedCallback callback;
	public Context context;
	/**
	 * A network URL for codes 10, 11, 12, 13 and 14, but a file name inside dataDir/isdnew for
	 * codes 20, 21 and 22.
	 */
	public String url;
	public String dataDir;
	/**
	 * Picks the branch in run; a value outside the handled codes only creates the directory.
	 */
	public int requestType;
	/**
	 * Passed back to the callback unchanged; for codes 11 and 13 it also picks the saved file: 15
	 * is dljson11.xml, 16 (code 11 only) is dllink.xml, and others go through getNameAsFile.
	 */
	public int fileNumber;
	public BannerItem links=null;
	public NewsItemData news=null;
	public JSONObject categories=null;
	
	public DataLoaderThread(String dataDir, String url, Context context, FeedCallback callback, int requestType, int fileNumber) {
		this.context = context;
		this.callback=callback;
		this.dataDir=dataDir;
		this.url=url;
		this.requestType=requestType;
		this.fileNumber=fileNumber;
	}
	
	@Override
	public void run() {
		File categoryFile;
		// Created first so that the branches writing under dataDir/isdnew find the directory in
		// place.
		File targetDir = new File(dataDir+"/isdnew");
		if (!targetDir.exists()) {
			targetDir.mkdirs();
		}
		if(requestType==10) {
			try{
				URL targetUrl = new URL(url);
				URLConnection urlConnection = targetUrl.openConnection();
				BufferedReader in = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
				String inputLine;
				// Starts as null, so the first += yields "null" followed by the text, and
				// substring(4) below strips those four characters. An empty response leaves it
				// null, substring throws, and failure is reported.
				String dataText=null;
				while ((inputLine = in.readLine()) != null) {
					dataText+=inputLine;
				}
				in.close();
				categories=new JSONObject(dataText.substring(4));
				// This copy goes to the cache directory rather than dataDir; a failed write is
				// ignored and success is still reported.
				categoryFile = new File(context.getCacheDir()+"/isdnew", "categories.json");
				try {
					FileOutputStream out = new FileOutputStream(categoryFile);
					out.write(categories.toString().getBytes());
					out.close();
				}catch(IOException e){
				}
				callback.onDataLoaded(categories, true, requestType, fileNumber);
			}catch(Exception e){
				callback.onDataLoaded(categories, false, requestType, fileNumber);
			}
		}
		else if(requestType==20) {
			try{
				categoryFile =new File(dataDir+"/isdnew", url);
				FileInputStream currentFileInputStream = new FileInputStream(categoryFile);
				BufferedReader reader = new BufferedReader(new InputStreamReader(currentFileInputStream));
				String currentLine;
				// Same null-prefix scheme as code 10; the += "" below turns an empty file into
				// "null", which substring(4) makes "" and JSONObject rejects, so failure is
				// reported.
				String currentContent = null;
				while ((currentLine = reader.readLine()) != null) {
					currentContent+=currentLine;
				}
				reader.close();
				currentContent+="";
				categories=new JSONObject(currentContent.substring(4));
				callback.onDataLoaded(categories, true, requestType, fileNumber);			
			}catch(Exception e){
				callback.onDataLoaded(categories, false, requestType, fileNumber);
			}
		}
		else if(requestType==11) {
			try{
				URL target_url = new URL(url);
				org.w3c.dom.Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(target_url.openStream()));
				doc.getDocumentElement().normalize();
				Transformer xFormer = TransformerFactory.newInstance().newTransformer();
				DOMSource src = new DOMSource(doc);
				// The target is chosen by fileNumber; only the saved file is kept, not the parsed
				// document, so the callback gets null.
				categoryFile = fileNumber==15 ? new File(dataDir+"/isdnew", "dljson11.xml")
						: fileNumber==16 ? new File(dataDir+"/isdnew", "dllink.xml")
						: getNameAsFile(fileNumber);
				StreamResult file = new StreamResult(categoryFile);
				xFormer.transform(src, file);
				callback.onDataLoaded(null, true, requestType, fileNumber);
			}catch (Exception e) {
				callback.onDataLoaded(null, false, requestType, fileNumber);
			}
		}
		else if(requestType==12) {
			try{
				URL target_url = new URL(url);
				org.w3c.dom.Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(target_url.openStream()));
				doc.getDocumentElement().normalize();
				Transformer xFormer = TransformerFactory.newInstance().newTransformer();
				DOMSource src = new DOMSource(doc);
				// The target is always dllink.xml here, whatever fileNumber is.
				categoryFile = new File(dataDir+"/isdnew", "dllink.xml");
				StreamResult file = new StreamResult(categoryFile);
				xFormer.transform(src, file);
				callback.onDataLoaded(null, true, requestType, fileNumber);
			}catch (Exception e) {
				callback.onDataLoaded(null, false, requestType, fileNumber);
			}
		}
		else if (requestType==21) {
			try{
				// Parses a file saved earlier under dataDir/isdnew, named by url, with the 15-row
				// parseNews, so the transcript row is filled.
				org.w3c.dom.Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(dataDir+"/isdnew", url));
				doc.getDocumentElement().normalize();
				news=parseNews(doc);
				callback.onDataLoaded(news, true, requestType, fileNumber);
			}catch (Exception e) {
				callback.onDataLoaded(news, false, requestType, fileNumber);
			}
		}
		else if(requestType==22) {
			loadLinks();
		}
		else if(requestType==13) {
			loadNewsFeed();
		}
		else if(requestType==14) {
			cacheBookmarkImage(url);
		}
		interrupt();
	}
	
	/**
	 * Returns the value of the first child node of the position-th sTag element under eElement,
	 * searching descendants at any depth. A missing element at that position, or one with no
	 * children, throws NullPointerException, which the parsers catch either to keep a default or
	 * to end a loop. A first child that is an element gives null.
	 */
	public static String getTagValue(String sTag, Element eElement, int position) {
		NodeList nlList = eElement.getElementsByTagName(sTag).item(position).getChildNodes();
		Node nValue = nlList.item(0);
		return nValue.getNodeValue();
	} 
	
	// Saved feed file for feed numbers 1 to 14, null for any other number
	private File getNameAsFile(int fileNumber){
		File targetFile = null;
		if(fileNumber>=1 && fileNumber<=10){
			targetFile = new File(dataDir+"/isdnew", "dljson"+fileNumber+".xml");
		}else if(fileNumber==11){
			targetFile = new File(dataDir+"/isdnew", "dlpstory.xml");
		}else if(fileNumber==12){
			targetFile = new File(dataDir+"/isdnew", "dlvideo.xml");
		}else if(fileNumber==13){
			targetFile = new File(dataDir+"/isdnew", "dlfeature.xml");
		}else if(fileNumber==14){
			targetFile = new File(dataDir+"/isdnew", "dlpress.xml");
		}
		return targetFile;
	}
	/**
	 * Downloads the feed at url, saves it, parses its items into 14 rows and caches every image
	 * they name before reporting. A download or parse error reports false and returns at once. An
	 * error while saving or reading items is swallowed and leaves news null, which the image pass
	 * turns into a false report.
	 */
	public final void loadNewsFeed(){
		org.w3c.dom.Document doc = null;
		Transformer xFormer;
		DOMSource src;
		StreamResult file;
		File categoryFile;
		try{
			URL target_url = new URL(url);
			doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(target_url.openStream()));
			doc.getDocumentElement().normalize();
			xFormer = TransformerFactory.newInstance().newTransformer();
			src = new DOMSource(doc);
			// fileNumber 16 has no case here, unlike code 11, so getNameAsFile returns null for
			// it.
			categoryFile = fileNumber==15 ? new File(dataDir+"/isdnew", "dljson11.xml") : getNameAsFile(fileNumber);
		}catch (Exception e) {
			callback.onDataLoaded(null, false, requestType, fileNumber);
			return;
		}
		try{
			file = new StreamResult(categoryFile);
			xFormer.transform(src, file);
			String[][] dataValues;
			NodeList valueList = doc.getElementsByTagName("item");
			// One row per field and one column per item. Rows: 0 title, 1 link, 2 pubDate, 3
			// description, 4 isd_description, 5 news_detail, 6 thumbnail, 7 to 10 image,
			// large_image and the two captions joined by "|", 11 vthumbnail, 12 vimage, 13 video.
			dataValues = new String[14][valueList.getLength()];
			for(int c=0; c<valueList.getLength(); c++){
				Node itemNode = valueList.item(c);
				if(itemNode.getNodeType()==Node.ELEMENT_NODE){
					Element thisItem = (Element)itemNode;
					//--->>>>Default null values
					dataValues[0][c]=" ";
					dataValues[1][c]=" ";
					dataValues[2][c]=" ";
					dataValues[3][c]=" ";
					dataValues[4][c]=" ";
					dataValues[5][c]=" ";
					dataValues[6][c]=" ";
					dataValues[7][c]=" ";
					dataValues[8][c]=" ";
					dataValues[9][c]=" ";
					dataValues[10][c]=" ";
					dataValues[11][c]=" ";
					dataValues[12][c]=" ";
					dataValues[13][c]=" ";

					// Each tag sits in its own try, so a missing tag keeps its " " default and the
					// remaining tags are still read.
					try{
						dataValues[0][c]=getTagValue("title", thisItem, 0);
					}catch(NullPointerException e){
					}
					try{
						dataValues[1][c]=getTagValue("link", thisItem, 0);
					}catch(NullPointerException e){
					}
					try{
						dataValues[2][c]=getTagValue("pubDate", thisItem, 0);
					}catch(NullPointerException e){
					}
					try{
						dataValues[3][c]=getTagValue("description", thisItem, 0);
					}catch(NullPointerException e){
					}
					try{
						dataValues[4][c]=getTagValue("isd_description", thisItem, 0);
					}catch(NullPointerException e){
					}
					try{
						dataValues[5][c]=getTagValue("news_detail", thisItem, 0);
					}catch(NullPointerException e){
					}
					try{
						dataValues[6][c]=getTagValue("thumbnail", thisItem, 0);
					}catch(NullPointerException e){
					}
					// Gathers up to 10 positions of the four image tags, joining each position
					// after the first with "|". At d > 0 a missing image or caption is just not
					// appended, but a missing large_image ends the loop through the outer catch.
					// Example: three large_image tags give row 8 "a|b|c", and the loop breaks at d
					// = 3.
					for(int d=0; d<10; d++){
						try{
							if(d==0){
								try{
									dataValues[7][c]=getTagValue("image", thisItem, 0);
								}catch(NullPointerException e){
								}
								try{
									dataValues[8][c]=getTagValue("large_image", thisItem, 0);
								}catch(NullPointerException e){
								}
								try{
									dataValues[9][c]=getTagValue("image_caption_title", thisItem, 0);
								}catch(NullPointerException e){
								}
								try{
									dataValues[10][c]=getTagValue("image_caption_text", thisItem, 0);
								}catch(NullPointerException e){
								}
							}else{
								try{
									dataValues[7][c]=dataValues[7][c]+"|"+getTagValue("image", thisItem, d);
								}catch(NullPointerException e){
								}
								dataValues[8][c]=dataValues[8][c]+"|"+getTagValue("large_image", thisItem, d);
								try{
									dataValues[9][c]=dataValues[9][c]+"|"+getTagValue("image_caption_title", thisItem, d);
								}catch(NullPointerException e){
								}
								try{
									dataValues[10][c]=dataValues[10][c]+"|"+getTagValue("image_caption_text", thisItem, d);
								}catch(NullPointerException e){
								}
							}
						}catch(NullPointerException e){
							break;
						}
					}
					try{
						dataValues[11][c]=getTagValue("vthumbnail", thisItem, 0);
					}catch(NullPointerException e){
					}
					try{
						dataValues[12][c]=getTagValue("vimage", thisItem, 0);
					}catch(NullPointerException e){
					}
					try{
						dataValues[13][c]=getTagValue("video", thisItem, 0);
					}catch(NullPointerException e){
					}
				}
			}
			// Uses the 14-argument constructor; parseNews passes a fifteenth row for transcript.
			news=new NewsItemData(dataValues[0], dataValues[1], dataValues[2], dataValues[3], dataValues[4], dataValues[5], dataValues[6], dataValues[7], dataValues[8], dataValues[9], dataValues[10], dataValues[11], dataValues[12], dataValues[13]);
		}catch (Exception e) {
		}
		try{
			// Each download sits in its own try, so one bad URL does not stop the rest, and
			// success is reported only after every download has been tried. If news is still null
			// here, getIdCount throws and failure is reported.
			for(int c=0;c<news.getIdCount();c++){
				try{
					cacheImageData(news.getThumbnail(c));
				}catch(Exception e){
				}
				try{
					cacheImageData(news.getImage(c));
				}catch(Exception e){
				}
				try{
					cacheImageData(news.getVideoImage(c));
				}catch(Exception e){
				}
				String[] imgArray = news.getLargeImageParts(c);
				String[] categoryArray = news.getImageParts(c);
				// Every large-image part is cached, but only the first four image parts; an index
				// past the end of categoryArray throws inside its try and is skipped.
				for(int e=0;e<imgArray.length;e++){
					try{
						cacheImageData(imgArray[e]);
					}catch(Exception exception){
					}
					if(e<4){
						try{
							cacheImageData(categoryArray[e]);
						}catch(Exception exception){
						}
					}
				}
			}
			callback.onDataLoaded(null, true, requestType, fileNumber);
		}catch(Exception e){
			callback.onDataLoaded(null, false, requestType, fileNumber);
		}
	}
	
	/**
	 * Downloads the picture at imgName into the app's files directory, under the name
	 * ApiHelper.toPathSegment gives, re-encoded as JPEG at quality 100. A null name or an existing
	 * file skips the download; errors are only printed, and the callback is never called.
	 */
	public final void cacheBookmarkImage(String imgName){
		String imgNameString=ApiHelper.toPathSegment(imgName);
		if(imgNameString!=null){
			Bitmap newBitmap;
			File imgFile = new File(this.context.getFilesDir(), imgNameString);
			if(!imgFile.exists()){	
				try{
					URL url = new URL(imgName);
					InputStream content = (InputStream) url.getContent();
					newBitmap = BitmapFactory.decodeStream(content);
					content.close();
					// Data that is no image leaves no file, so a later bookmark fetches it again.
					if(newBitmap==null){
						throw new IOException("not an image: "+imgName);
					}
					FileOutputStream out = new FileOutputStream(imgFile);
					newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
					out.close();
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Reads the file named by url in dataDir/isdnew into links and reports it. A parse failure is
	 * only printed and leaves doc null, so parseLinks then throws and the callback gets false.
	 */
	public final void loadLinks(){
		org.w3c.dom.Document doc = null;
		try {
			doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(dataDir+"/isdnew", url));
			doc.getDocumentElement().normalize();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try{
			links=parseLinks(doc);
			callback.onDataLoaded(links, true, requestType, fileNumber);
		}catch(Exception e){
			callback.onDataLoaded(links, false, requestType, fileNumber);
		}
	}
	
	/**
	 * Works like cacheBookmarkImage, but the file goes to cacheDir/isdnew as PNG with quality hint
	 * 90, and try-with-resources closes the stream even if compress throws. If that directory does
	 * not exist yet, opening the stream fails and the error is only printed.
	 */
	public final void cacheImageData(String imgName){
		String imgNameString=ApiHelper.toPathSegment(imgName);
		if(imgNameString!=null){
			Bitmap newBitmap;
			File imgFile = new File(this.context.getCacheDir()+"/isdnew", imgNameString);
			if(!imgFile.exists()){	
				try{
					URL url = new URL(imgName);
					InputStream content = (InputStream) url.getContent();
					newBitmap = BitmapFactory.decodeStream(content);
					content.close();
					// Data that is no image leaves no file, so a later download fetches it again.
					if(newBitmap==null){
						throw new IOException("not an image: "+imgName);
					}
					try(FileOutputStream out = new FileOutputStream(imgFile)){
						newBitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
					}
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * The news items of an RSS document, each tag read as its first child node.
	 */
	public static NewsItemData parseNews(org.w3c.dom.Document doc) {
		// Uses the same row layout and missing-tag rules as the parsing in loadNewsFeed, including
		// the image loop that ends at the first missing large_image, and adds row 14 for
		// transcript. It only parses and does no saving or downloading, so code 21 uses it on a
		// file already on disk.
		String[][] dataValues;
		NodeList valueList = doc.getElementsByTagName("item");
		dataValues = new String[15][valueList.getLength()];
		for(int c=0; c<valueList.getLength(); c++){
			Node itemNode = valueList.item(c);
			if(itemNode.getNodeType()==Node.ELEMENT_NODE){
				Element thisItem = (Element)itemNode;
				//--->>>>Default null values
				dataValues[0][c]=" ";
				dataValues[1][c]=" ";
				dataValues[2][c]=" ";
				dataValues[3][c]=" ";
				dataValues[4][c]=" ";
				dataValues[5][c]=" ";
				dataValues[6][c]=" ";
				dataValues[7][c]=" ";
				dataValues[8][c]=" ";
				dataValues[9][c]=" ";
				dataValues[10][c]=" ";
				dataValues[11][c]=" ";
				dataValues[12][c]=" ";
				dataValues[13][c]=" ";
				dataValues[14][c]=" ";
				try{
					dataValues[0][c]=getTagValue("title", thisItem, 0);
				}catch(NullPointerException e){
				}
				try{
					dataValues[1][c]=getTagValue("link", thisItem, 0);
				}catch(NullPointerException e){
				}
				try{
					dataValues[2][c]=getTagValue("pubDate", thisItem, 0);
				}catch(NullPointerException e){
				}
				try{
					dataValues[3][c]=getTagValue("description", thisItem, 0);
				}catch(NullPointerException e){
				}
				try{
					dataValues[4][c]=getTagValue("isd_description", thisItem, 0);
				}catch(NullPointerException e){
				}
				try{
					dataValues[5][c]=getTagValue("news_detail", thisItem, 0);
				}catch(NullPointerException e){
				}
				try{
					dataValues[6][c]=getTagValue("thumbnail", thisItem, 0);
				}catch(NullPointerException e){
				}
				for(int d=0; d<10; d++){
					try{
						if(d==0){
							try{
								dataValues[7][c]=getTagValue("image", thisItem, 0);
							}catch(NullPointerException e){
							}
							try{
								dataValues[8][c]=getTagValue("large_image", thisItem, 0);
							}catch(NullPointerException e){
							}
							try{
								dataValues[9][c]=getTagValue("image_caption_title", thisItem, 0);
							}catch(NullPointerException e){
							}
							try{
								dataValues[10][c]=getTagValue("image_caption_text", thisItem, 0);
							}catch(NullPointerException e){
							}
						}else{
							try{
								dataValues[7][c]=dataValues[7][c]+"|"+getTagValue("image", thisItem, d);
							}catch(NullPointerException e){
							}
							dataValues[8][c]=dataValues[8][c]+"|"+getTagValue("large_image", thisItem, d);
							try{
								dataValues[9][c]=dataValues[9][c]+"|"+getTagValue("image_caption_title", thisItem, d);
							}catch(NullPointerException e){
							}
							try{
								dataValues[10][c]=dataValues[10][c]+"|"+getTagValue("image_caption_text", thisItem, d);
							}catch(NullPointerException e){
							}
						}
					}catch(NullPointerException e){
						break;
					}
				}
				try{
					dataValues[11][c]=getTagValue("vthumbnail", thisItem, 0);
				}catch(NullPointerException e){
				}
				try{
					dataValues[12][c]=getTagValue("vimage", thisItem, 0);
				}catch(NullPointerException e){
				}
				try{
					dataValues[13][c]=getTagValue("video", thisItem, 0);
				}catch(NullPointerException e){
				}
				try{
					dataValues[14][c]=getTagValue("transcript", thisItem, 0);
				}catch(NullPointerException e){
				}
			}
		}
		return new NewsItemData(dataValues[0], dataValues[1], dataValues[2], dataValues[3], dataValues[4], dataValues[5], dataValues[6], dataValues[7], dataValues[8], dataValues[9], dataValues[10], dataValues[11], dataValues[12], dataValues[13], dataValues[14]);
	}

	/**
	 * The related links of an RSS document: alt, image and link of each item.
	 */
	public static BannerItem parseLinks(org.w3c.dom.Document doc) {
		// Unlike parseNews, tags here are read without catching, so an item lacking alt, image or
		// link throws NullPointerException out of this method, and the " " defaults never reach
		// the result. Rows: 0 alt, 1 image, 2 link, with one column per item.
		String[][] dataValues;
		NodeList valueList = doc.getElementsByTagName("item");
		dataValues = new String[3][valueList.getLength()];
		for(int c=0; c<valueList.getLength(); c++){
			Node itemNode = valueList.item(c);
			if(itemNode.getNodeType()==Node.ELEMENT_NODE){
				Element thisItem = (Element)itemNode;
				//--->>>>Default null values
				dataValues[0][c]=" ";
				dataValues[1][c]=" ";
				dataValues[2][c]=" ";
				//--->>>>Get image values
				dataValues[0][c]=getTagValue("alt", thisItem, 0);
				dataValues[1][c]=getTagValue("image", thisItem, 0);
				dataValues[2][c]=getTagValue("link", thisItem, 0);
			}
		}
		return new BannerItem(dataValues[0],dataValues[1],dataValues[2]);
	}
}

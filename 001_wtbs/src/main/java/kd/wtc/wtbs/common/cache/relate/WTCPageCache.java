package kd.wtc.wtbs.common.cache.relate;

import java.lang.reflect.Method;
import java.util.Map;

import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.form.IFormView;
import kd.bos.form.IPageCache;
import kd.bos.mvc.cache.PageCache;

import org.apache.commons.lang3.StringUtils;

/**
 * 页面缓存
 */
public class WTCPageCache {

	private IPageCache pageCache;

	/**
	 * 初始化页面缓存
	 * @param pageId 传入参数不需要pageId
	 */
	@Deprecated
	public WTCPageCache(String pageId){
		this.pageCache = new PageCache(pageId);
	}

	/**
	 * 初始化页面缓存
	 * @param cache
	 */
	public WTCPageCache(IPageCache cache){
		this.pageCache = cache;
	}

	/**
	 * 初始化页面缓存
	 * 
	 * @param view
	 */
	public WTCPageCache(IFormView view) {
		// The cache comes from the view's IPageCache service, so the view must not be null.
		this.pageCache = view.getService(IPageCache.class);
	}

	/**
	 * 向页面缓存存入参数，参数对象将采用JSON序列化成字符串
	 * @param keyName 参数名
	 * @param value 参数值对象，一般采用JavaObject的方式传递
	 */
	public void put(String keyName, Object value){
		// Values are stored as JSON strings, so get must be given a class the JSON can be read
		// back into.
		pageCache.put(keyName, SerializationUtils.toJsonString(value));
	}

	/**
	 * 向页面缓存存入参数，参数对象将采用JSON序列化成字符串
	 * @param keyName 参数名
	 * @param inclusionNON_NULL true：在序列过程中自动忽略值为null的属性
	 * @param value 参数值对象，一般采用JavaObject的方式传递
	 */
	public void put(String keyName, Object value, boolean inclusionNON_NULL){
		pageCache.put(keyName, SerializationUtils.toJsonString(value, inclusionNON_NULL));
	}

	/**
	 * 取出页面缓存参数，参数值将采用JSON反序列化成特定JavaObject对象
	 * @param keyName 参数名
	 * @param clazz 参数值对象，一般采用类的方式声明
	 */
	public <T> T get(String keyName, Class<T> clazz) {
		String json = pageCache.get(keyName);
		// A missing key and an empty string both return null without any parsing.
		if(StringUtils.isEmpty(json)) {
			return null;
		}
		T t = SerializationUtils.fromJsonString(json, clazz);
		return t;
	}

	/**
	 * 根据参数名删除页面缓存
	 * @param keyName 参数名
	 */
	public void remove(String keyName) {
		pageCache.remove(keyName);
	}

	/**
	 * 取出页面缓存的所有参数
	 */
	public Map<String, String> getAll() {
		return pageCache.getAll();
	}

	/**
	 * 保存页面的修改
	 */
	public void saveChanges() {
		try{
			// Called by reflection, so it works with any cache class that has a public no-argument
			// saveChanges. Any exception, including that method's absence, leaves the call with no
			// effect.
			Method method = pageCache.getClass().getMethod("saveChanges");
			// 执行pageCache的方法
			method.invoke(pageCache);
		} catch (Exception e){

		}
	}

}

/*
 * Keeps each user's favorite app resources: adding them, removing them, and reordering them by the
 * integer sequence number sn. DAOs and repositories are fetched from the application context on
 * first use. Writes go through the self-injected appResFavorites bean rather than this instance.
 * saveFavorites and removeFavorites first check non-super users against their role-granted
 * resources, then match each id against the stored records. sortFavorites finds the anchor record
 * and its neighbor, then rewrites sn values record by record through stepMove and
 * updateByResIdCreateBy.
 */
package com.lc.ibps.org.app.domain;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.web.context.ContextUtil;
import com.lc.ibps.org.app.persistence.dao.AppResFavoritesDao;
import com.lc.ibps.org.app.persistence.dao.AppResFavoritesQueryDao;
import com.lc.ibps.org.app.persistence.entity.AppResFavoritesPo;
import com.lc.ibps.org.app.persistence.entity.AppresPo;
import com.lc.ibps.org.app.repository.AppResFavoritesRepository;
import com.lc.ibps.org.app.repository.AppresRepository;
import com.lc.ibps.org.auth.persistence.entity.RoleResourcePo;
import com.lc.ibps.org.auth.repository.RoleResourceRepository;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyRolePo;
import com.lc.ibps.org.party.repository.DefaultPartyRoleRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * Spring service that is also the domain object for AppResFavoritesPo; the base class uses the
 * DAOs and cache name returned by the overrides below.
 */
@Service
public class AppResFavorites extends AbstractDomain<String, AppResFavoritesPo> {

	private static final long serialVersionUID = -1518006057480190984L;

	/**
	 * Starts null and is filled by the matching private accessor on first call; the other three
	 * non-injected fields below work the same way.
	 */
	private AppResFavoritesDao appResFavoritesDao;

	private AppResFavoritesQueryDao appResFavoritesQueryDao;

	private AppResFavoritesRepository appResFavoritesRepository;

	private AppresRepository appresRepository;

	/**
	 * Self-reference resolved lazily so the bean can depend on itself without a creation cycle;
	 * create, update and removal calls go through it so that they run on the Spring bean rather
	 * than on this.
	 */
	@Resource
	@Lazy
	private AppResFavorites appResFavorites;
	
	@Resource
	@Lazy
	private DefaultPartyRoleRepository roleRepository;
	
	@Resource
	@Lazy
	private RoleResourceRepository roleResourceRepository;

	/**
	 * First call looks the bean up through AppUtil and stores it; later calls return the stored
	 * instance with no further lookup.
	 */
	private AppResFavoritesDao appResFavoritesDao() {
		if (appResFavoritesDao == null) {
			appResFavoritesDao = AppUtil
					.getBean(AppResFavoritesDao.class);
		}
		return appResFavoritesDao;
	}
	
	private AppResFavoritesQueryDao appResFavoritesQueryDao() {
		if (appResFavoritesQueryDao == null) {
			appResFavoritesQueryDao = AppUtil
					.getBean(AppResFavoritesQueryDao.class);
		}
		return appResFavoritesQueryDao;
	}
	
	private AppResFavoritesRepository appResFavoritesRepository(){
		if (appResFavoritesRepository == null) {
			appResFavoritesRepository = AppUtil
					.getBean(AppResFavoritesRepository.class);
		}
		return appResFavoritesRepository;
	}
	
	private AppresRepository appresRepository(){
		if (appresRepository == null) {
			appresRepository = AppUtil
					.getBean(AppresRepository.class);
		}
		return appresRepository;
	}

	@Override
	protected void init() {
	}

	@Override
	public Class<AppResFavoritesPo> getPoClass() {
		return AppResFavoritesPo.class;
	}

	@Override
	protected IQueryDao<String, AppResFavoritesPo> getInternalQueryDao() {
		return appResFavoritesQueryDao();
	}

	@Override
	protected IDao<String, AppResFavoritesPo> getInternalDao() {
		return appResFavoritesDao();
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.res";
	}

	/**
	 * 根据用户Id及资源Id更新排序号
	 * 
	 * @param appResFavoritesPo
	 */
	public void updateByResIdCreateBy(AppResFavoritesPo appResFavoritesPo) {
		// The lookup is bracketed by setForUpdate and removeForUpdate, so the mode set before it
		// covers only this read and is cleared before the update.
		appResFavoritesRepository().setForUpdate();
		AppResFavoritesPo po = appResFavoritesRepository().getByResIdCreateBy(
				b().a("currentUserId", appResFavoritesPo.getCreateBy()).a("resId", appResFavoritesPo.getResId())
						.p());
		appResFavoritesRepository().removeForUpdate();
		// No favorite for this user and resource means nothing is updated and no error is raised.
		if (BeanUtils.isEmpty(po)) {
			return;
		}
		// Only sn is taken from the argument; every other column keeps the stored record's value.
		po.setSn(appResFavoritesPo.getSn());
		update(po);
	}

	/**
	 * 删除收藏的资源
	 * 
	 * @param appResFavoritesPo
	 */
	public void removeByResIdCreateBy(AppResFavoritesPo appResFavoritesPo) {
		// Same user-and-resource lookup as above, but without for-update mode; the record is then
		// deleted by its own primary key.
		AppResFavoritesPo po = appResFavoritesRepository().getByResIdCreateBy(
				b().a("currentUserId", appResFavoritesPo.getCreateBy()).a("resId", appResFavoritesPo.getResId())
						.p());
		if (BeanUtils.isEmpty(po)) {
			return;
		}
		delete(po.getId());
	}

	/**
	 * 用户收藏资源功能
	 * 
	 * @param currentUserId
	 * @param ids
	 */
	public void saveFavorites(String currentUserId, String[] ids) {
		// A null or empty id array is rejected before any permission check or database access.
		if (BeanUtils.isEmpty(ids)) {
			throw new BaseException(
					StateEnum.ERROR_SYSTEM_RESOURCES_FAVORITE_MENU.getCode(),
					StateEnum.ERROR_SYSTEM_RESOURCES_FAVORITE_MENU.getText());
		}
		// 非管理员判断是否具有菜单授权权限
		if (!ContextUtil.isSuper()) {
			// 获取用户的角色Id
			List<String> roleIds = new ArrayList<String>();
			// Every requested id must be among the user's role resources. Matched ids are removed
			// from the set, and anything left over fails the call. For example, ids {a,b} against
			// granted {a,c} leaves b, so the call throws. Roles are read for ContextUtil's current
			// user, not for the currentUserId parameter.
			Set<String> idsSet = new HashSet<String>();
			for (String id : ids) {
				idsSet.add(id);
			}
			List<DefaultPartyRolePo> userRoles = roleRepository.findUserRolesByUserId(ContextUtil.getCurrentUserId());
			for (DefaultPartyRolePo userRole : userRoles) {
				roleIds.add(userRole.getId());
			}
			// 获取用户的权限资源Id
			List<RoleResourcePo> rolePcResources = roleResourceRepository.findResIdsByAppResRoleIds(roleIds);
			for (RoleResourcePo po : rolePcResources) {
				// 非管理员收藏的菜单，必须都在权限菜单内
				idsSet.remove(po.getResId());
			}
			if(!idsSet.isEmpty()){
				throw new BaseException(StateEnum.ERROR_SYSTEM_MENU_PERMISSION_CANNOT_SET_COMMON_MENUS.getCode(),
						StateEnum.ERROR_SYSTEM_MENU_PERMISSION_CANNOT_SET_COMMON_MENUS.getText());
			}
		}
		
		// Numbering continues after the user's last favorite. With a last sn of 5 and ids [x,y], x
		// gets 6 and y gets 7. With no favorites yet, numbering starts at 1.
		AppResFavoritesPo lastFavoritesPo = appResFavoritesRepository().getLastByCreateBy(currentUserId);
		int sn = 0;
		if (BeanUtils.isNotEmpty(lastFavoritesPo)) {
			sn = lastFavoritesPo.getSn();
		}
		StringBuilder hasFavoritiesName = new StringBuilder();
		for (String resId : ids) {
			// 1.判断资源是否已收藏
			AppResFavoritesPo tmpBpmFavoritesPo = appResFavoritesRepository()
					.getByResIdCreateBy(b().a("currentUserId", currentUserId).a("resId", resId).p());
			// An already favorited id adds its name to the list. Once the list is non-empty, no
			// later id is created, but ids created before it stay saved. For example, ids [a,b,c]
			// with b already favorited creates a, skips c, then throws naming b.
			if (BeanUtils.isNotEmpty(tmpBpmFavoritesPo)) {
				hasFavoritiesName.append(loadResName(resId)).append(",");
			}
			if (hasFavoritiesName.length() <= 0) {
				// 2.如果资源未收藏，则保存
				AppResFavoritesPo favoritesPo = new AppResFavoritesPo();
				favoritesPo.setResId(resId);
				favoritesPo.setCreateBy(currentUserId);
				sn++;
				favoritesPo.setSn(sn);
				appResFavorites.create(favoritesPo);
			}
		}
		if (hasFavoritiesName.length() > 0) {
			hasFavoritiesName.append(StateEnum.ERROR_SYSTEM_ALREADY_FAVORITE.getText());
			throw new BaseException(StateEnum.ERROR_SYSTEM_ALREADY_FAVORITE.getCode(), hasFavoritiesName.toString());
		}
	}

	/**
	 * 取消收藏资源功能
	 * 
	 * @param currentUserId
	 * @param ids
	 */
	public void removeFavorites(String currentUserId, String[] ids) {
		if (BeanUtils.isEmpty(ids)) {
			throw new BaseException(
					StateEnum.ERROR_SYSTEM_RESOURCES_UNFAVORITE_MENU.getCode(),
					StateEnum.ERROR_SYSTEM_RESOURCES_UNFAVORITE_MENU.getText());
		}
		// 非管理员判断是否具有菜单授权权限
		if (!ContextUtil.isSuper()) {
			// 获取用户的角色Id
			List<String> roleIds = new ArrayList<String>();
			Set<String> idsSet = new HashSet<String>();
			for (String id : ids) {
				idsSet.add(id);
			}
			List<DefaultPartyRolePo> userRoles = roleRepository.findUserRolesByUserId(ContextUtil.getCurrentUserId());
			for (DefaultPartyRolePo userRole : userRoles) {
				roleIds.add(userRole.getId());
			}
			// 获取用户的权限资源Id
			List<RoleResourcePo> rolePcResources = roleResourceRepository.findResIdsByAppResRoleIds(roleIds);
			// This check is looser than in saveFavorites: it passes when at least one requested id
			// is a granted resource. Ids {a,b} against granted {a} pass, and b is not checked.
			Boolean sign = false;
			for (RoleResourcePo po : rolePcResources) {
				if(idsSet.contains(po.getResId())){
					// 非管理员取消收藏的菜单，必须在权限菜单内
					sign = true;   
				}
			}
			if(!sign){
				throw new BaseException(StateEnum.ERROR_SYSTEM_MENU_PERMISSION_CANNOT_CANCEL_COMMON_MENUS.getCode(),
						StateEnum.ERROR_SYSTEM_MENU_PERMISSION_CANNOT_CANCEL_COMMON_MENUS.getText());
			}
		}
		
		StringBuilder hasFavoritiesName = new StringBuilder();
		// One carrier object is reused for every removal; only resId changes between iterations.
		AppResFavoritesPo favoritesPo = new AppResFavoritesPo();
		favoritesPo.setCreateBy(currentUserId);
		for (String resId : ids) {
			AppResFavoritesPo tmpBpmFavoritesPo = appResFavoritesRepository()
					.getByResIdCreateBy(b().a("currentUserId", currentUserId).a("resId", resId).p());
			// Mirrors saveFavorites: the first id that is not a favorite stops removal of every
			// later id. Ids removed before it stay removed, and the names are reported in the
			// exception.
			if (BeanUtils.isEmpty(tmpBpmFavoritesPo)) {
				hasFavoritiesName.append(loadResName(resId)).append(",");
			}
			if (hasFavoritiesName.length() <= 0) {
				favoritesPo.setResId(resId);
				appResFavorites.removeByResIdCreateBy(favoritesPo);
			}
		}
		if (hasFavoritiesName.length() > 0) {
			hasFavoritiesName.append(StateEnum.ERROR_SYSTEM_NOT_FAVORITE.getText());
			throw new BaseException(StateEnum.ERROR_SYSTEM_NOT_FAVORITE.getCode(), hasFavoritiesName.toString());
		}
	}

	/**
	 * Falls back to the raw id when no resource with that id exists, so the error text always has
	 * an entry for each id.
	 */
	private String loadResName(String resId) {
		AppresPo po = appresRepository().get(resId);
		return BeanUtils.isEmpty(po) ? resId : po.getName();
	}

	/**
	 * 移动收藏
	 * 
	 * @param currentUserId
	 * @param sort
	 * @param ids
	 */
	public void sortFavorites(String currentUserId, String sort, String[] ids) {
		// Accepted sort values are up, first, down and last, in any letter case; anything else is
		// rejected once ids are known to be non-empty.
		if (BeanUtils.isEmpty(ids)) {
			throw new BaseException(
					StateEnum.ERROR_SYSTEM_RESOURCES_FAVORITE_MENU_SORT
							.getCode(),
					StateEnum.ERROR_SYSTEM_RESOURCES_FAVORITE_MENU_SORT.getText());
		}
		String leftRightSqlKey;// 对应mybatis配置里面的sql;
		String leftRightCacheSqlKey;// 对应mybatis配置里面的sql;  
		List<AppResFavoritesPo> leftRightFavoritesList = null;
		String direct;
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("currentUserId", currentUserId);
		/**
		 * first,last 需要全量处理
		 */
		// 上移一个；下移一个。
		if ("up".equalsIgnoreCase(sort) || "first".equalsIgnoreCase(sort)) {
			// up and first anchor on the first selected id; down and last anchor on the last one.
			params.put("resId", ids[0]);
			leftRightSqlKey = "findLeftByCreateBySn";
			leftRightCacheSqlKey = "findLeftIdsByCreateBySn";
			// direct holds the label formatted into the cannot-move error.
			direct = "\u7b2c";
		} else if ("down".equalsIgnoreCase(sort) || "last".equalsIgnoreCase(sort)) {
			params.put("resId", ids[ids.length - 1]);
			leftRightSqlKey = "findRightByCreateBySn";
			leftRightCacheSqlKey = "findRightIdsByCreateBySn";
			direct = "\u6700\u540e";
		} else {
			throw new BaseException(StateEnum.ERROR_SYSTEM_SORT_TYPE_NOT_SUPPORTED.getCode(),
					String.format(StateEnum.ERROR_SYSTEM_SORT_TYPE_NOT_SUPPORTED.getText(), sort),sort);
		}

		// 查询相关信息
		AppResFavoritesPo favoritesPo = appResFavoritesRepository().getByResIdCreateBy(params);// 获取当前项信息
		if (BeanUtils.isEmpty(favoritesPo)) {
			throw new BaseException(StateEnum.ERROR_SYSTEM_NOT_FAVORITE.getCode(), StateEnum.ERROR_SYSTEM_NOT_FAVORITE.getText());
		}
		params.clear();

		params.put("currentUserId", currentUserId);
		params.put("sn", favoritesPo.getSn());
		// The query named by the sql key returns favorites on the chosen side of the anchor's sn.
		// An empty result means the anchor cannot move further, and that fails even for first and
		// last.
		leftRightFavoritesList = appResFavoritesRepository().findLeftRight(leftRightSqlKey, leftRightCacheSqlKey, params);
		if (BeanUtils.isEmpty(leftRightFavoritesList)) {
			throw new BaseException(StateEnum.ERROR_SYSTEM_ALREADY_ONE_CANNOT_MOVE.getCode(), String.format(
					StateEnum.ERROR_SYSTEM_ALREADY_ONE_CANNOT_MOVE.getText(), direct),direct);
		}

		// The first element of the result is treated as the adjacent neighbor that trades places
		// with the selection.
		AppResFavoritesPo leftRightFavoritesPo = leftRightFavoritesList.get(0);// 获取左右相关信息
		String[] resIdArray = new String[ids.length + 1];
		int startSn = 0;
		/**
		 * 上移 + 后面部分 下移 +前边部分
		 */
		if ("up".equalsIgnoreCase(sort)) {
			// The neighbor's sn becomes the starting number, then the selected ids and the
			// neighbor after them are renumbered consecutively. With neighbor n at 3 and ids [a,b]
			// at 4 and 5, the result is a=3, b=4, n=5.
			startSn = leftRightFavoritesPo.getSn();
			System.arraycopy(ids, 0, resIdArray, 0, ids.length);
			resIdArray[resIdArray.length - 1] = leftRightFavoritesPo.getResId();
			stepMove(currentUserId, resIdArray, startSn);
		} else if ("down".equalsIgnoreCase(sort)) {
			// 重新查询第一个选中项，获取起始序号
			params.clear();
			params.put("currentUserId", currentUserId);
			params.put("resId", ids[0]);
			favoritesPo = appResFavoritesRepository().getByResIdCreateBy(params);// 获取当前项信息
			if (BeanUtils.isEmpty(favoritesPo)) {
				throw new BaseException(StateEnum.ERROR_SYSTEM_NOT_FAVORITE.getCode(), StateEnum.ERROR_SYSTEM_NOT_FAVORITE.getText());
			}

			// Numbering starts at the first selected id's sn, with the neighbor placed first. With
			// ids [a,b] at 4 and 5 and neighbor n at 6, the result is n=4, a=5, b=6.
			startSn = favoritesPo.getSn();

			System.arraycopy(ids, 0, resIdArray, 1, ids.length);
			resIdArray[0] = leftRightFavoritesPo.getResId();
			stepMove(currentUserId, resIdArray, startSn);
		}// 第一个和最后个,全量数据处理
		else if ("first".equalsIgnoreCase(sort)) {
			// Replacing sn with 0 makes the right-side query return the user's full list. The
			// selected ids take the lowest numbers in the order given, and the rest follow in
			// their old order. With p=1, q=2, r=3 and ids [r], the result is r=1, p=2, q=3.
			params.put("sn", 0);
			List<AppResFavoritesPo> all = appResFavoritesRepository()
					.findLeftRight("findRightByCreateBySn", "findRightIdsByCreateBySn", params);
			startSn = all.get(0).getSn();
			Set<String> sortResIdSet = new HashSet<String>();
			// The carrier is reused across calls; each stepMove call overwrites its sn, resId and
			// createBy before the update.
			AppResFavoritesPo updateBpmFavoritesPo = new AppResFavoritesPo();
			for (String resId : ids) {
				sortResIdSet.add(resId);
				stepMove(currentUserId, resId, startSn++, updateBpmFavoritesPo);
			}
			for (AppResFavoritesPo po : all) {
				if(sortResIdSet.contains(po.getResId())){
					continue;
				}
				stepMove(currentUserId, po.getResId(), startSn++, updateBpmFavoritesPo);
			}
		} else if ("last".equalsIgnoreCase(sort)) {
			params.put("sn", 0);
			List<AppResFavoritesPo> all = appResFavoritesRepository()
					.findLeftRight("findRightByCreateBySn", "findRightIdsByCreateBySn", params);
			// Works downward from the highest sn. The selected ids are placed last in reverse,
			// then the others are numbered below them. With p=1, q=2, r=3 and ids [p], the result
			// is p=3, r=2, q=1.
			startSn = all.get(all.size() - 1).getSn();
			Set<String> sortResIdSet = new HashSet<String>();
			AppResFavoritesPo updateResourcesFavoritesPo = new AppResFavoritesPo();

			for (int i = ids.length - 1; i >= 0; i--) {
				sortResIdSet.add(ids[i]);
				stepMove(currentUserId, ids[i], startSn--,
						updateResourcesFavoritesPo);
			}
			for (int i = all.size() - 1; i >= 0; i--) {
				if(sortResIdSet.contains(all.get(i).getResId())){
					continue;
				}
				stepMove(currentUserId, all.get(i).getResId(), startSn--,
						updateResourcesFavoritesPo);
			}
		}
	}
	/**
	 * Sets sn, resId and user on the shared carrier and updates that one favorite's sn through the
	 * bean.
	 */
	private void stepMove(String currentUserId, String resId, int startSn, 
			AppResFavoritesPo updateResourcesFavoritesPo) {
		updateResourcesFavoritesPo.setSn(startSn);
		updateResourcesFavoritesPo.setResId(resId);
		updateResourcesFavoritesPo.setCreateBy(currentUserId);
		appResFavorites.updateByResIdCreateBy(updateResourcesFavoritesPo);
	}

	/**
	 * Gives each id in array order consecutive sn values from startSn, updating one record per id
	 * through a single reused carrier.
	 */
	private void stepMove(String currentUserId, String[] resIdArray, int startSn) {
		AppResFavoritesPo appResFavoritesPo = new AppResFavoritesPo();
		for (String resId : resIdArray) {
			appResFavoritesPo.setSn(startSn++);
			appResFavoritesPo.setResId(resId);
			appResFavoritesPo.setCreateBy(currentUserId);
			appResFavorites.updateByResIdCreateBy(appResFavoritesPo);
		}
	}
}

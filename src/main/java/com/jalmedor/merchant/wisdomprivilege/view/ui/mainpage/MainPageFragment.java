/*
 * Main page with a bottom navigation bar over a non-swipeable pager, whose page 0 is home and page
 * 1 is history, plus a QR scan shortcut. setupListeners builds the hidden loading overlay and the
 * pager, and initData wires the clicks. The enter transition is postponed in onViewCreated. Each
 * bottom-nav selection is also passed to the functions in tabListeners.
 */
package com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalmedor.merchant.wisdomprivilege.R;
import com.jalmedor.merchant.wisdomprivilege.utils.widget.NoSwipeViewPager;
import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.home.HomeFragment;

import app.base.BaseFragment;
import app.reservation.history.ReservationPagerAdapter;
import app.viewmodel.EmptyViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MainPageFragment extends BaseFragment<EmptyViewModel> {
   /**
    * Maps a view id to the View found for it; findChildView fills it lazily, and onDestroyView and
    * onResumed empty it so views from an old hierarchy are not returned.
    */
   public HashMap viewCache;
   /**
    * Receives the menu item id of each bottom-nav selection before the page switch; this fragment
    * adds no entries and only iterates the list.
    */
   public final List<Function1<Integer, Unit>> tabListeners = new ArrayList<>();
   public View viewLoading;

   @Override
   public void setupListeners() {
      LayoutInflater inflater = LayoutInflater.from(this.getContext());
      // The loading view is inflated with no parent and then added to the vLoading frame by hand.
      this.viewLoading = inflater.inflate(R.layout.loading_fragment, null);
      FrameLayout loadingLayout = (FrameLayout)this.findChildView(R.id.vLoading);
      if (this.viewLoading == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewLoading");
         throw null;
      }
      loadingLayout.addView(this.viewLoading);
      loadingLayout = (FrameLayout)this.findChildView(R.id.vLoading);
      Intrinsics.checkNotNullExpressionValue(loadingLayout, "vLoading");
      // 8 is View.GONE, so the overlay starts hidden and takes no space.
      loadingLayout.setVisibility(8);
      BottomNavigationView bottomNav = (BottomNavigationView)this.findChildView(R.id.bottomNav);
      Intrinsics.checkNotNullExpressionValue(bottomNav, "bottomNav");
      bottomNav.setSelectedItemId(R.id.item_home);
      NoSwipeViewPager viewPager = (NoSwipeViewPager)this.findChildView(R.id.viewPager);
      Intrinsics.checkNotNullExpressionValue(viewPager, "viewPager");
      // Keeps up to two pages on each side of the current one attached, so switching between home
      // and history keeps both page fragments alive.
      viewPager.setOffscreenPageLimit(2);
      FragmentManager fragmentManager = this.getChildFragmentManager();
      Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
      ReservationPagerAdapter adapter = new ReservationPagerAdapter(fragmentManager);
      NoSwipeViewPager pager = (NoSwipeViewPager)this.findChildView(R.id.viewPager);
      Intrinsics.checkNotNullExpressionValue(pager, "viewPager");
      pager.setAdapter(adapter);
      viewPager = (NoSwipeViewPager)this.findChildView(R.id.viewPager);
      viewPager.setCurrentItem(0, false);
   }

   @Override
   public void onViewCreated(View view, Bundle bundle) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, bundle);
      this.postponeEnterTransition();
   }

   /**
    * Returns the cached view for id and looks it up in the root view on a miss. When getView is
    * null it returns null without caching. An id not found in the hierarchy is cached as null and
    * searched for again on the next call.
    */
   public View findChildView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      if (this.viewCache.get(id) == null) {
         View root = this.getView();
         if (root == null) {
            return null;
         }

         View child = root.findViewById(id);
         this.viewCache.put(id, child);
      }

      return (View)this.viewCache.get(id);
   }

   @Override
   public void navigateViaDeepLink() {
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Cleared so the next view hierarchy gets fresh lookups.
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   /**
    * Also clears the cache, so later lookups query the current view again.
    */
   public void onResumed() {
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   @Override
   public int getLayoutId() {
      return R.layout.main_page_fragment;
   }

   @Override
   public void initView() {
   }

   @Override
   public void initObservers() {
   }

   /**
    * Wires the QR shortcut and the bottom navigation; both scan entry points navigate to
    * scanQrFragment with default arguments.
    */
   @Override
   public void initData() {
      ((ConstraintLayout)this.findChildView(R.id.clQR)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            MainPageFragment.this.navigateTo(R.id.scanQrFragment, null, -1, -1, null, null);
         }
      });
      ((BottomNavigationView)this.findChildView(R.id.bottomNav)).setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
         @Override
         public final boolean onNavigationItemSelected(MenuItem menuItem) {
            Intrinsics.checkNotNullParameter(menuItem, "menuItem");
            // Every tab listener runs before the switch, for any item, including scan and unknown
            // ids.
            Iterator listeners = MainPageFragment.this.tabListeners.iterator();

            // notify every tab listener of the selected item
            while(listeners.hasNext()) {
               Function1 listener = (Function1)listeners.next();
               listener.invoke(menuItem.getItemId());
            }

            boolean handled;
            switch(menuItem.getItemId()) {
            // History shows pager page 1 and returns true, so the bar marks that tab as selected.
            case R.id.item_history:
               ((NoSwipeViewPager)MainPageFragment.this.findChildView(R.id.viewPager)).setCurrentItem(1, false);
               handled = true;
               break;
            case R.id.item_home:
               NoSwipeViewPager pager = (NoSwipeViewPager)MainPageFragment.this.findChildView(R.id.viewPager);
               Intrinsics.checkNotNullExpressionValue(pager, "viewPager");
               // Home is refreshed only when coming from another page: a tap while page 1 shows
               // calls fetchHomeDetails on the first HomeFragment, while a tap already on page 0
               // skips the refresh.
               if (pager.getCurrentItem() != 0) {
                  FragmentManager fragmentManager = MainPageFragment.this.getChildFragmentManager();
                  Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
                  Iterable fragments = fragmentManager.getFragments();
                  Intrinsics.checkNotNullExpressionValue(fragments, "childFragmentManager.fragments");
                  Iterator iterator = fragments.iterator();

                  HomeFragment homeFragment;
                  // Finds the first child fragment that is a HomeFragment; homeFragment ends null
                  // when none is attached, and then no refresh happens.
                  while(true) {
                     if (iterator.hasNext()) {
                        Object candidate = iterator.next();
                        if (!(candidate instanceof HomeFragment)) {
                           continue;
                        }

                        homeFragment = (HomeFragment)candidate;
                        break;
                     }

                     homeFragment = null;
                     break;
                  }

                  if (homeFragment != null) {
                     homeFragment.fetchHomeDetails();
                  }
               }

               ((NoSwipeViewPager)MainPageFragment.this.findChildView(R.id.viewPager)).setCurrentItem(0, false);
               handled = true;
               break;
            case R.id.item_scanQr:
               MainPageFragment.this.navigateTo(R.id.scanQrFragment, null, -1, -1, null, null);
               // Returning false opens the scanner without moving the bar's selection to the scan
               // item.
               handled = false;
               break;

                 default:
                     handled = false;
                     break;
            }

            return handled;
         }
      });
   }

   @Override
   public void onViewReady() {
      // The enter transition postponed in onViewCreated runs once the pages are set up
      this.startPostponedEnterTransition();
   }

   @Override
   public Class<EmptyViewModel> getViewModelClass() {
      return EmptyViewModel.class;
   }
}
